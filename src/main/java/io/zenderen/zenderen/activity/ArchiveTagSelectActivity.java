/*
 * Collects a list of tags on a portrait screen, starting from those passed under
 * "list_selected_tag". Each tag becomes a chip in layoutTags and an entry in addedTags through
 * addTag, which refuses duplicates with a toast. Text changes, editor actions and the done button
 * are handled by listener objects built with this activity.
 */
package io.zenderen.zenderen.activity;

import app.observers.BaseActivity;

import listeners.EditorActionListener;
import listeners.TagSearchClickListener;
import listeners.TagRemoveListener;
import listeners.TagTextWatcher;

import bindings.ArchiveTagSelectBinding;

import viewmodels.ArchiveViewModel;

import tagviews.TagViews;

import utils.AppUtils;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UploadItem;

import java.util.ArrayList;

public class ArchiveTagSelectActivity extends BaseActivity {

    public ArchiveTagSelectBinding binding;
    public ArchiveViewModel viewModel;

    public final ArrayList<UploadItem> candidateTags = new ArrayList<>();
    public final ArrayList<UploadItem> addedTags = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_archive_tag_select, null, false);
        setContentView(binding.getRoot());
        // This call goes through the override below, so on API 26 the portrait lock is not
        // applied.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        viewModel = new ViewModelProvider(this).get(ArchiveViewModel.class);

        if (getIntent().getExtras() != null) {
            // This local list shadows the addedTags field. The field is filled only through
            // addTag, which also drops duplicates among the passed tags.
            ArrayList<UploadItem> addedTags = getIntent().getExtras().getParcelableArrayList("list_selected_tag");
            if (addedTags.size() > 0) {
                for (UploadItem tag : addedTags) {
                    addTag(tag);
                }
            }
        }

        binding.btnDone.setOnClickListener(new TagSearchClickListener(0, this));
        binding.editTag.addTextChangedListener(new TagTextWatcher(1, this));
        binding.editTag.setOnEditorActionListener(new EditorActionListener(this, 1));
    }

    public final void addTag(UploadItem tagItem) {
        for (UploadItem item : addedTags) {
            // Here a name match counts only when the new tag has seq 0. A new "cat" with seq 7 is
            // accepted beside a stored "cat" with seq 3, while an equal positive seq is always
            // rejected.
            if ((item.seq == tagItem.seq && tagItem.seq > 0) || (item.name.equals(tagItem.name) && tagItem.seq == 0)) {
                AppUtils.showToast(this, "이미 등록된 태그입니다.");
                return;
            }
        }
        LinearLayoutCompat tagLayout = TagViews.createTagView(this, tagItem);
        // The chip is detached first because addView throws for a view that already has a parent.
        if (tagLayout.getParent() != null) {
            ((ViewGroup) tagLayout.getParent()).removeView(tagLayout);
        }
        binding.layoutTags.addView(tagLayout);
        tagLayout.setTag(tagItem);
        addedTags.add(tagItem);
        // The chip's second child gets the remove listener, which also receives the chip.
        tagLayout.getChildAt(1).setOnClickListener(new TagRemoveListener(this, 1, tagLayout));
    }

    // Orientation requests are skipped on API 26
    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
