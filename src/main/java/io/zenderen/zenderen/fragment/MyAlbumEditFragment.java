/*
 * Lets the member edit one album's title, description, cover and track list. The constructor
 * registers three result launchers, for crop, permission and gallery, whose results return to
 * FragmentCallback with this. View setup reads albumNo from A, wires the buttons and sort label,
 * and loads the tracks. It then registers inset and back-press handlers. Tracks are selected as on
 * the detail screen, and a TouchHelper attached in D is shared with the adapter through its
 * dragStartListener. saveAlbum sends a changed title and description through the view model's
 * repository with RxJava. F shows a toast while dirty is set.
 */
package io.zenderen.zenderen.fragment;

import adapter.TrackAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ZenderenApi;

import bindingutil.BindingInflater;

import bitmap.CenterCropTransform;
import bitmap.RoundedTransform;

import cache.CacheStrategy;

import app.observers.AccountInfoObserver;
import callbacks.ActionObserver;
import callbacks.DragCallback;
import app.observers.ResultObserver;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i_2;
import com.google.gson.internal.sql.AppHelper;
import com.yalantis.ucrop.UCropActivity;

import compat.ViewInsets;

import config.AppConstants;
import config.AppPreferences;



import crop.CropRequest;

import databinding.MyAlbumEditBinding;

import app.delegate.MultiTypeDelegate;

import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.TrackItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import launcher.ResultLauncher;

import app.cardentry.ScrollPaginator;

import request.ImageOptions;

import app.zenderen.callbacks.TypedHandler;
import app.zenderen.callbacks.ViewRecycleReset;

import app.tasks.SwitchTask;

import touch.TouchHelper;

import imagetransform.CombinedTransform;

import app.listeners.AlbumEditRefreshTask;
import app.listeners.BaseFragment;
import app.listeners.EditClickListener;
import ui.FragmentCallback;
import app.listeners.ImageLoadCallback;
import ui.RefreshListener;

import device.DeviceInfo;

import app.viewmodel.DownloadViewModel;
import io.zenderen.zenderen.R;

public class MyAlbumEditFragment extends BaseFragment {

    public MyAlbumEditBinding binding;
    public ItemSummary album;

    public AlbumDetail albumDetail;
    public TrackAdapter adapter;

    public int albumNo = 0;
    public boolean hasCover = false;

    public final ArrayList<TrackItem> items = new ArrayList<>();

    public boolean allSelected = false;
    public boolean anySelected = false;

    public int selectedCount = 0;

    public boolean hasMore = true;
    public boolean loading = false;
    /**
     * When still true at F, a my_album_unsaved toast is shown; F does not reset it.
     */
    public boolean dirty = false;

    /**
     * Unlike the detail screen, page counts up toward pageCount: the start values, like a reset,
     * are pageCount 1 and page 0, and loadPage sends only while page is below pageCount.
     */
    public int pageCount = 1;
    public int page = 0;
    public boolean refreshing = false;

    /**
     * Final and assigned in the constructor, so all three exist before any view or listener could
     * launch them.
     */
    public final ResultLauncher cropLauncher;
    public final ResultLauncher permissionLauncher;
    public final ResultLauncher galleryLauncher;

    /**
     * Static and shared by every instance; O clears and refills both with seven index-matched
     * entries, separate from the detail screen's lists.
     */
    public static final ArrayList<String> songNames = new ArrayList<>();
    public static final ArrayList<String> songNameResIds = new ArrayList<>();

    /**
     * cropLauncher and galleryLauncher use contracts built with 4, permissionLauncher one built
     * with 1; their results go to FragmentCallback with 0, 4 and 3.
     */
    public MyAlbumEditFragment() {
        androidx.activity.result.contract.ActivityResultContract cropContract = new androidx.activity.result.contract.ActivityResultContract(4);
        this.cropLauncher = (ResultLauncher) this.registerForActivityResult(new FragmentCallback(this, 0), cropContract);

        androidx.activity.result.contract.ActivityResultContract permissionContract = new androidx.activity.result.contract.ActivityResultContract(1);
        this.permissionLauncher = (ResultLauncher) this.registerForActivityResult(new FragmentCallback(this, 3), permissionContract);

        androidx.activity.result.contract.ActivityResultContract galleryContract = new androidx.activity.result.contract.ActivityResultContract(4);
        this.galleryLauncher = (ResultLauncher) this.registerForActivityResult(new FragmentCallback(this, 4), galleryContract);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "마이앨범_편집", "MyAlbumEdit");

        binding = (MyAlbumEditBinding) BindingInflater.inflate(inflater, R.layout.fragment_my_album_edit, container, false);

        binding.headerLayout.a(new RefreshListener(this, 1));
        binding.trackList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Same adapter as the detail screen, with 2 as its last argument and items shared by
        // reference.
        TrackAdapter trackAdapter = this.adapter = new TrackAdapter(
                activity,
                items,
                b_2.b(this.p()).e(this),
                new AlbumEditRefreshTask(this, 0),
                new FragmentCallback(this, 1),
                2
        );

        binding.trackList.setAdapter(trackAdapter);
        binding.trackList.j(new ScrollPaginator(6, this));

        FragmentCallback callback = new FragmentCallback(this, 2);
        // The touch callback wraps the adapter and FragmentCallback with 2. The helper built from
        // it is attached before the adapter gets its DragCallback, so both refer to the same
        // helper.
        ViewRecycleReset touchCallback = new ViewRecycleReset(this.adapter, callback);
        TouchHelper itemTouchHelper = new TouchHelper(touchCallback);
        itemTouchHelper.attachTo(binding.trackList);

        this.adapter.dragStartListener = new DragCallback(itemTouchHelper, 1);

        return binding.y;
    }

    @Override
    public final void F() {
        a0 = true;

        // Only a warning: the view is still torn down and the unsaved edits are not sent.
        if (this.dirty) {
            AppHelper.showToast(this.activity, s().getString(R.string.my_album_unsaved));
        }

        binding = null;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        BaseBundle extras = A;

        // Without A, albumNo stays 0 and no listener, load or back-press handler is set up.
        if (extras == null) {
            return;
        }

        this.albumNo = extras.getInt("myAlbumNo");

        binding.backButton.setOnClickListener(new EditClickListener(this, 2));
        binding.doneButton.setOnClickListener(new EditClickListener(this, 3));
        binding.deleteButton.setOnClickListener(new EditClickListener(this, 5));

        int[] nameRes = {R.string.my_album_sort_audio, R.string.my_album_sort_all, R.string.my_album_sort_voice, R.string.my_album_sort_video, R.string.my_album_sort_photo, R.string.my_album_sort_card, R.string.my_album_sort_story};
        int[] idRes = {R.string.category_id_audio, R.string.category_id_all, R.string.category_id_voice, R.string.category_id_video, R.string.category_id_photo, R.string.category_id_card, R.string.category_id_story};

        songNames.clear();
        songNameResIds.clear();

        for (int i = 0; i < 7; i++) {
            songNames.add(s().getString(nameRes[i]));
            songNameResIds.add(s().getString(idRes[i]));

            String key = songNames.get(i);
            AppPreferences.getInstance();

            if (key.equals(AppPreferences.albumKey)) {
                binding.sortText.setText(songNameResIds.get(i));
            }
        }

        binding.sortText.setOnClickListener(new EditClickListener(this, 4));

        AppHelper.tintAccent(this.activity, binding.topBar);

        updateSelectionUi();

        // false keeps the start values pageCount 1 and page 0, which already let the first request
        // through.
        loadPage(false);

        View root = binding.y;
        FragmentCallback listener = new FragmentCallback(this, 5);
        ViewInsets.setListener(root, listener);

        // Registered last, with t(), after the views and the first load are set up.
        S().getOnBackPressedDispatcher().a(t(), new ActionObserver(3, this));
    }

    /**
     * Chooses by whether coverUrl is empty: empty shows the album icon on a tinted rounded
     * placeholder, otherwise the cover image itself is loaded. Both requests use
     * CacheStrategy.NONE and report to ImageLoadCallback, with 0 for the icon and 1 for the cover.
     */
    public final void updateCover() {
        boolean empty = this.album.coverUrl.isEmpty();
        CacheStrategy strategy = CacheStrategy.NONE;

        if (empty) {
            GradientDrawable drawable = (GradientDrawable) this.activity.getDrawable(R.drawable.cover_placeholder_round);
            if (drawable != null) {
                // mutate() gives this view its own drawable state, so setColor does not tint other
                // uses of cover_placeholder_round; backgroundColor must be a format
                // Color.parseColor accepts, else it throws IllegalArgumentException.
                GradientDrawable background = (GradientDrawable) drawable.mutate();
                background.setColor(Color.parseColor(this.album.backgroundColor));
                binding.coverBackground.setBackground(background);
            }

            // Pads the 70 dp icon 8 dp from each edge of the cover view.
            binding.coverImage.setPadding(
                    (int) AppHelper.dpToPx(this.activity, 8.0f),
                    (int) AppHelper.dpToPx(this.activity, 8.0f),
                    (int) AppHelper.dpToPx(this.activity, 8.0f),
                    (int) AppHelper.dpToPx(this.activity, 8.0f)
            );

            int width = (int) AppHelper.dpToPx(this.activity, 70.0f);
            int height = (int) AppHelper.dpToPx(this.activity, 70.0f);

            ((i_2) b_2.b(p()).e(this)
                    .p(this.album.iconUrl)
                    .b(new ImageOptions().sized(width, height))
                    .f(strategy))
                    .H(new ImageLoadCallback(this, 0))
                    .F(binding.coverImage);
            // Returns so the cover request below never replaces the icon.
            return;
        }

        CenterCropTransform transformMain = new CenterCropTransform();
        RoundedTransform cornersMain = new RoundedTransform((int) AppHelper.dpToPx(this.activity, 7.0f));
        // The cover is center-cropped with 7 dp rounded corners and requested at 120 by 194 dp.
        CombinedTransform multiTransformMain = new CombinedTransform(transformMain, cornersMain);

        int widthMain = (int) AppHelper.dpToPx(this.activity, 120.0f);
        int heightMain = (int) AppHelper.dpToPx(this.activity, 194.0f);

        ((i_2) ((i_2) b_2.b(p()).e(this)
                .p(this.album.coverUrl)
                .b(ImageOptions.of(multiTransformMain))
                .b(new ImageOptions().sized(widthMain, heightMain))
                .f(strategy))
                .m(R.drawable.img_placeholder))
                .H(new ImageLoadCallback(this, 1))
                .F(binding.coverImage);
    }

    /**
     * Sends one request per reset: page 0 is below pageCount 1, so it goes out with pageCount as
     * the page number and 999999 where the detail screen passes 30; once page reaches pageCount,
     * calls stop until the next reset.
     */
    public final void loadPage(boolean reset) {

        if (reset) {
            this.pageCount = 1;
            this.page = 0;
            binding.trackList.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.INVISIBLE);
        }

        if (this.page >= this.pageCount) {
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);

        AppPreferences.getInstance();
        // albumKey must contain an underscore, as on the detail screen: "c_asc" gives sort "c" and
        // order "asc"; without one, index 1 throws ArrayIndexOutOfBoundsException.
        String sort = AppPreferences.albumKey.split("_")[0];

        AppPreferences.getInstance();
        String order = AppPreferences.albumKey.split("_")[1];

        // Set only after the guard, so a skipped call leaves loading unchanged.
        this.loading = true;

        downloadViewModel.getAlbumTracks(
                activity,
                this.albumNo,
                this.pageCount,
                999999,
                sort,
                order
        ).e(t(), new ResultObserver(20, this));
    }

    /**
     * Both fields are trimmed before comparing, so edits that only add surrounding spaces count as
     * no change. Example: title "My mix " against album.title "My mix", with the same description,
     * skips the server and runs nextAction at once.
     */
    public final void saveAlbum(SwitchTask nextAction) {

        Editable nameEdit = binding.titleEdit.getText();
        // A null getText() throws NullPointerException here, before any comparison or request.
        Objects.requireNonNull(nameEdit);
        String name = nameEdit.toString().trim();

        Editable descEdit = binding.descriptionEdit.getText();
        Objects.requireNonNull(descEdit);
        String desc = descEdit.toString().trim();

        // nextAction may be null; it runs directly when nothing changed, otherwise it goes to
        // AccountInfoObserver together with the new name and description.
        if (name.equals(this.album.title) && desc.equals(this.album.description)) {
            if (nextAction != null) {
                nextAction.run();
            }
            return;
        }

        DownloadViewModel dvm = downloadViewModel;
        int albumNo = this.albumNo;
        TypedHandler repository = dvm.repository;

        String appKey = AppConstants.appKey;
        String secret = AppConstants.appSecret;
        String version = AppConstants.appVersion;

        String type = AppHelper.networkType();

        String ua = DeviceInfo.get();

        // Fixed literals, app key, secret, version, network type and device string precede
        // albumNo, name and desc. The call is subscribed on the io scheduler and its result
        // observed on AndroidSchedulers.a().
        Single single = ((ZenderenApi) repository.payload).updateMyAlbumInfo(
                        "FANDING", "a", "1.3.9",
                        appKey, secret, version, type, ua,
                        albumNo, name, desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a());

        AccountInfoObserver obs = new AccountInfoObserver(this, name, desc, nextAction);
        single.subscribe(obs);
        this.observer = obs;
    }

    /**
     * Creates the output file first, then builds a crop from sourceUri into it. The maximum size
     * of 700 by 1106 matches the 50:79 aspect, since 700 × 79 = 55300 = 1106 × 50. The result
     * returns to FragmentCallback with 0.
     */
    public final void startCrop(Uri sourceUri) {

        // createTempFile inserts its own unique part between this prefix and the .jpg suffix, so
        // two crops in the same millisecond still get distinct files.
        String timeStamp = "JPEG_" + System.currentTimeMillis() + "_";

        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");

        File imageFile;
        try {
            imageFile = File.createTempFile(
                    timeStamp,
                    ".jpg",
                    cameraDir
            );
        } catch (IOException e) {
            // createTempFile fails if the Camera directory is missing or not writable; the crop is
            // then cancelled.
            return;
        }

        Uri destinationUri = Uri.fromFile(imageFile);

        Bundle uCropOptions = new Bundle();

        uCropOptions.putBoolean(
                "com.yalantis.ucrop.HideBottomControls",
                true
        );

        CropRequest uCropIntentBuilder = CropRequest.of(sourceUri, destinationUri);

        uCropIntentBuilder.withMaxSize(700, 1106);

        Bundle options = uCropIntentBuilder.options;
        options.putFloat("com.yalantis.ucrop.AspectRatioX", 50.0f);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", 79.0f);

        // Merges the hide-bottom-controls flag into the same options bundle that already holds the
        // aspect ratio.
        uCropIntentBuilder.options.putAll(uCropOptions);

        Intent cropIntent = uCropIntentBuilder.intent;
        // The target class is set and the finished options copied into the extras, so every option
        // must be in place before putExtras.
        cropIntent.setClass(this.activity, UCropActivity.class);
        cropIntent.putExtras(uCropIntentBuilder.options);

        this.cropLauncher.launch(cropIntent);
    }

    /**
     * Same padding swap as the detail screen: bottom padding goes to listContainer (80 dp) while
     * selecting, else to contentLayout (mini player height); there is no header or action button
     * to toggle.
     */
    public final void updateSelectionUi() {
        if (this.anySelected) {
            binding.selectionBar.setVisibility(View.VISIBLE);
            binding.contentLayout.setPadding(0, 0, 0, 0);
            binding.listContainer.setPadding(0, 0, 0, (int) AppHelper.dpToPx(this.activity, 80.0f));
        } else {
            binding.selectionBar.setVisibility(View.GONE);
            binding.contentLayout.setPadding(0, 0, 0, (int) this.activity.getResources().getDimension(R.dimen.mini_player_height));
            binding.listContainer.setPadding(0, 0, 0, 0);
        }

        MultiTypeDelegate.animateFragmentOffsets(this.activity, !this.anySelected);
    }

    /**
     * Flips allSelected onto every item, so a mixed selection becomes all or nothing; an empty
     * list returns with the flag untouched.
     */
    public final void toggleSelectAll() {
        ArrayList<TrackItem> items = this.items;

        if (items.isEmpty()) {
            return;
        }

        this.allSelected = !this.allSelected;
        this.refreshing = true;

        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = this.allSelected;
        }

        this.adapter.g();
        // Posted to trackList, so AlbumEditRefreshTask with 1 runs on a later pass of the view's
        // queue, after the adapter refresh was requested.
        binding.trackList.post(new AlbumEditRefreshTask(this, 1));
    }

    public final void updateSelectionCount() {
        this.selectedCount = 0;
        this.anySelected = false;
        // allSelected starts true and any unchecked item clears it, so an empty list ends with
        // allSelected true and count 0. Example: four items with all checked give selectedCount 4,
        // the checkbox set and the text offering select_none.
        this.allSelected = true;

        for (TrackItem track : this.items) {
            if (!track.selected) {
                this.allSelected = false;
            } else {
                this.selectedCount++;
                this.anySelected = true;
            }
        }

        DeviceInfo.setCountText(this.selectedCount, binding.selectedCountText);

        binding.selectAllCheckBox.setChecked(this.allSelected);
        binding.selectAllText.setText(s().getString(this.allSelected ? R.string.select_none : R.string.select_all));

        updateSelectionUi();
    }
}
