/*
 * Edits the tag list of the archive passed under the "archive" extra. The archive's existing tags
 * go into selectedTags and appear as chips through addTag with isLimited false. A new tag goes
 * through addTag with isLimited true, where the limit and duplicate checks apply. Suggestions live
 * in tagItems and are shown by TagAdapter in recyclerSuggestions; resetInput empties them. The
 * save button is enabled only while at least one tag is selected, and observer is disposed in
 * onDestroy.
 */
package io.zenderen.zenderen.activity;

import app.observers.BaseActivity;

import listeners.ArchiveObserver;
import listeners.EditorActionListener;
import listeners.LayoutListener;
import listeners.TagClickListener;
import listeners.TagRemoveListener;
import listeners.TagTextWatcher;

import bindings.ArchiveEditBinding;

import adapters.TagAdapter;

import viewmodels.ArchiveViewModel;

import tagviews.TagViews;

import utils.AppUtils;


import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ArchiveItem;
import io.zenderen.zenderen.models.UploadItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ArchiveEditActivity extends BaseActivity {

    public ArchiveEditBinding binding;
    public ArchiveViewModel viewModel;
    public ArchiveItem archive;

    /**
     * selectedTags holds the chosen tags and decides whether save is enabled. tagItems is the
     * suggestion list the adapter shows and resetInput clears.
     */
    public final ArrayList<UploadItem> selectedTags = new ArrayList<>();
    public final ArrayList<UploadItem> tagItems = new ArrayList<>();

    public TagAdapter adapter;
    public static final int DEFAULT_VALUE = 0;
    public int actionBarHeight = 0;

    public int pendingCount = 0;
    public ArchiveObserver observer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_archive_edit, null, false);
        setContentView(binding.getRoot());

        // actionBarHeight stays 0 when the theme does not resolve actionBarSize.
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        viewModel = new ViewModelProvider(this).get(ArchiveViewModel.class);

        archive = getIntent().getExtras().getParcelable("archive");

        Glide.with(this).load(archive.imageUrl)
                .into(binding.imgArchive);

        // Each existing tag is put into selectedTags here before addTag(…, false), because that
        // call neither checks the list nor adds to it.
        for (HashMap<String, Object> tag : archive.tags) {
            UploadItem uploadItem = new UploadItem((String) tag.get("TAG_NAME"));
            selectedTags.add(uploadItem);
            addTag(uploadItem, false);
        }

        binding.btnBack.setOnClickListener(new TagClickListener(this, 0));

        binding.editTag.addTextChangedListener(new TagTextWatcher(0, this));
        binding.editTag.setOnEditorActionListener(new EditorActionListener(this, 0));

        binding.btnSave.setOnClickListener(new TagClickListener(this, 1));

        LayoutListener layoutListener = new LayoutListener(this, 0);
        binding.layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        adapter = new TagAdapter(tagItems, this);
        binding.recyclerSuggestions.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSuggestions.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerSuggestions.setAdapter(adapter);
    }

    public final void resetInput() {
        tagItems.clear();
        binding.recyclerSuggestions.clearAnimation();
        binding.recyclerSuggestions.setVisibility(View.GONE);
        // The loop in onCreate calls addTag, and so this method, before the adapter is created, so
        // adapter may still be null here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the input and suggestions, then adds a chip for the item to layoutTags, with a remove
     * listener on the chip's second child.
     */
    public final void addTag(UploadItem tagItem, boolean isLimited) {
        // Ten tags is the limit for a new tag, and it is checked before duplicates. An existing
        // tag (isLimited false) is already in selectedTags, so it is not held to the limit.
        if (isLimited && selectedTags.size() == 10) {
            AppUtils.showToast(this, getResources().getString(R.string.toast_message_max_limit_tag));
            return;
        }
        if (isLimited) {
            for (UploadItem item : selectedTags) {
                // A duplicate is a tag with the same positive seq, or the same name whatever the
                // seq. For example, a new "cat" with seq 0 clashes with a stored "cat" with seq
                // 12.
                if ((item.seq == tagItem.seq && tagItem.seq > 0) || item.name.equals(tagItem.name)) {
                    AppUtils.showToast(this, getResources().getString(R.string.toast_message_disable_duplication_tag));
                    return;
                }
            }
        }
        binding.editTag.setText("");
        resetInput();
        LinearLayoutCompat tagLayout = TagViews.createTagView(this, tagItem);
        // A View can have only one parent and addView throws if it already has one, so the chip is
        // detached first.
        if (tagLayout.getParent() != null) {
            ((ViewGroup) tagLayout.getParent()).removeView(tagLayout);
        }
        binding.layoutTags.addView(tagLayout);
        // The item is kept on the chip as its view tag.
        tagLayout.setTag(tagItem);
        if (isLimited) {
            selectedTags.add(tagItem);
        }

        // With at least one chip present, the tag row is shown and the empty-state text and image
        // are hidden.
        binding.layoutTags.setVisibility(View.VISIBLE);
        binding.txtEmptyTags.setVisibility(View.GONE);
        binding.imgEmptyTags.setVisibility(View.GONE);

        // Save is enabled only when selectedTags is non-empty; for existing tags it already holds
        // them from onCreate.
        AppUtils.setButtonEnabled(this, binding.btnSave, selectedTags.size() > 0);
        // The chip must have at least two children. Its second child gets the remove listener,
        // which is also given the chip itself.
        tagLayout.getChildAt(1).setOnClickListener(new TagRemoveListener(this, 0, tagLayout));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // observer is null until something assigns it, hence the check.
        if (observer != null) {
            observer.dispose();
        }
    }
}
