/*
 * Lets the user attach short text items to a set of photos passed in by URI, then sends them
 * together as one archive upload. onCreate styles the status bar, wires listeners onto the bound
 * views, obtains the view model under a key built from its canonical class name, and starts one
 * image load per URI from the "list_uri" extra. addItem checks and adds a tag view for each item,
 * and hideSuggestions clears and hides the suggestion list. checkUploadComplete counts completions
 * against totalCount and sends the request once they match. The consumer it keeps is disposed in
 * onDestroy.
 */
package io.zenderen.zenderen.activity;

import app.observers.BaseActivity;

import vm.ViewModelHelper;

import listeners.UploadClickListener;
import listeners.EditorActionListener;
import listeners.LayoutListener;
import listeners.ImageLoadCallback;
import listeners.TagRemoveListener;
import listeners.TagTextWatcher;
import listeners.UploadResultConsumer;

import adapters.ArchiveAdapter;

import K7.g_2;

import providers.UploadFormBuilder;

import bindings.ArchiveUploadBinding;

import scheduling.ArchiveUploadBody;

import androidx.recyclerview.widget.DefaultItemAnimator;

import services.ArchiveService;

import viewmodels.ArchiveUploadViewModel;

import tagviews.TagViews;

import utils.AppUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UploadItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import reflection.ClassNames;

import l8.d_2;
import l8.r;

import helpers.ToastUtils;

public class ArchiveUploadActivity extends BaseActivity {

    public ArchiveUploadViewModel viewModel;
    public ArchiveAdapter adapter;

    public UploadResultConsumer uploadDisposable;
    public final ArrayList<String> pendingUris = new ArrayList<>();
    public int totalCount = 0;
    /**
     * Counted up only inside checkUploadComplete; the upload is sent when it equals totalCount.
     */
    public int completedCount = 0;

    public ArchiveUploadBinding binding;

    /**
     * Kept in step with the tag views in itemContainer, and used for the limit and duplicate
     * checks in addItem.
     */
    public final ArrayList<UploadItem> items = new ArrayList<>();
    /**
     * Suggestion data shown in recyclerView; hideSuggestions empties it.
     */
    public final ArrayList photoList = new ArrayList<>();

    /**
     * Its build() result is the request body sent by checkUploadComplete.
     */
    public final UploadFormBuilder ioScheduler = new UploadFormBuilder();

    public int actionBarHeight = 0;
    public int layoutHeight = 0;

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the loading overlay is GONE; while it is VISIBLE or
        // INVISIBLE a warning toast is shown instead.
        if (binding.loadingLayout.getVisibility() == View.GONE)
            super.onBackPressed();
        else
            ToastUtils.show(this, getResources().getString(R.string.archive_upload_cancel_warning_msg));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ArchiveUploadBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.archive_upload, null, false);
        View v = binding.root;
        setContentView(v);

        // stat bar
        Window window = getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds lets the transparent
        // colour take effect; LAYOUT_FULLSCREEN lets content draw under the status bar, and
        // LIGHT_STATUS_BAR asks for dark icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // actionBar
        TypedValue tv = new TypedValue();
        // If the theme has no actionBarSize, actionBarHeight stays 0.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        ViewModelStore store = m();
        androidx.lifecycle.ViewModelProvider.Factory factory = c();
        g_2 provider = ViewModelHelper.createProvider(factory, "factory", store, factory, k());
        d_2 modelClass = r.a(ArchiveUploadViewModel.class);
        String canonicalName = ClassNames.getCanonicalName(modelClass);
        // A null canonical name means a local or anonymous class, which cannot form the key below.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is, for example,
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:viewmodels.ArchiveUploadViewModel".
        viewModel = (ArchiveUploadViewModel) provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

        binding.header.backButton.setOnClickListener(new UploadClickListener(this, 0));

        binding.inputEditText.addTextChangedListener(new TagTextWatcher(2, this));

        binding.inputEditText.setOnEditorActionListener(new EditorActionListener(this, 2));

        binding.uploadButton.setOnClickListener(new UploadClickListener(this, 1));

        LayoutListener listener = new LayoutListener(this, 1);
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // The extras and the list are used without null checks, so the activity needs a "list_uri"
        // string list extra; without it the loop throws NullPointerException.
        ArrayList<String> list = getIntent().getExtras().getStringArrayList("list_uri");
        for (String s : list) {
            com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.b(this)
                    .c(this)
                    .g()
                    .K(s);
            // Each URI gets its own ImageLoadCallback, and results are delivered on the
            // main-thread executor.
            builder.H(new ImageLoadCallback(this, s), null, builder, com.bumptech.glide.util.Executors.mainThreadExecutor());
        }

        adapter = new ArchiveAdapter(photoList, this, 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /*
     * UI
     */
    public final void addItem(UploadItem nzzUploadItem) {
        // Removes all whitespace before the checks, so "my tag\n" becomes "mytag".
        nzzUploadItem.name = nzzUploadItem.name.replaceAll("[\\s\\n\\r]","");

        // Names longer than 20 characters are refused and the input is cleared; exactly 20 is
        // accepted.
        if (nzzUploadItem.name.trim().length() > 20) {
            binding.inputEditText.setText("");
            ToastUtils.show(this, getResources().getString(R.string.archive_upload_add_item_content_length_warning_msg));
            return;
        }

        // At most 10 items; an eleventh is refused and the input text is kept.
        if (items.size() == 10) {
            ToastUtils.show(this, getResources().getString(R.string.archive_upload_add_item_limited_warning_msg));
            return;
        }

        for (UploadItem item : items) {
            int id;
            int nzzId;
            // && binds tighter than ||: a duplicate is either the same positive id, or a new item
            // with id 0 whose name matches. For example, existing {5,"a"} and new {5,"b"} clash by
            // id, and new {0,"a"} clashes with any "a".
            if (( (id = item.id) == ( nzzId = nzzUploadItem.id) ) && (nzzId > 0) || ( (item.name.equals(nzzUploadItem.name)) && (nzzId == 0) )) {
                ToastUtils.show(this, getResources().getString(R.string.archive_upload_add_item_duplicate_warning_msg));
                return;
            }
        }

        binding.inputEditText.setText("");
        hideSuggestions();

        LinearLayoutCompat newItem = TagViews.createTagView(this, nzzUploadItem);
        // addView throws if the view already has a parent, so it is detached first.
        if (newItem.getParent() != null)
            ((ViewGroup) newItem.getParent()).removeView(newItem);
        binding.itemContainer.addView(newItem);
        // The tag links the view back to its item.
        newItem.setTag(nzzUploadItem);
        items.add(nzzUploadItem);

        binding.itemContainer.setVisibility(View.VISIBLE);
        binding.emptyTitle.setVisibility(View.GONE);
        binding.emptyMessage.setVisibility(View.GONE);
        // Enabled only when totalCount is above 0; items is never empty at this point.
        AppUtils.setButtonEnabled(this, binding.uploadButton, (items.size() > 0 && totalCount > 0));
        // The tag view must have at least two children; the second one gets the remove action.
        newItem.getChildAt(1).setOnClickListener(new TagRemoveListener(this, 2, newItem));
    }

    /*
     * 포토 업로드
     */
    public final synchronized void checkUploadComplete() {
        // synchronized makes the increment and the compare a single step per instance. The == test
        // sends only once; with totalCount 3, the third call sends and a fourth gives 4, which
        // sends nothing.
        this.completedCount++;
        if (completedCount == totalCount) {
            ArchiveUploadBody body = ioScheduler.build();
            // The request runs on the IO scheduler and its result is observed on the Android
            // main-thread scheduler.
            SingleSubscribeOn subscribed = (SingleSubscribeOn) ((ArchiveService) viewModel.repository.service).uploadArchive(body)
                            .subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.a();
            Single single = new SingleObserveOn<>(subscribed, scheduler);
            UploadResultConsumer consumer = new UploadResultConsumer(2, this);
            single.subscribe(consumer);
            // Kept so that onDestroy can dispose the subscription.
            uploadDisposable = consumer;
        }
    }

    public final void hideSuggestions() {
        photoList.clear();
        binding.recyclerView.clearAnimation();
        binding.recyclerView.setVisibility(View.GONE);
        adapter.g();
        binding.inputEditText.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when no upload was started.
        if (uploadDisposable != null)
            uploadDisposable.dispose();
    }
}
