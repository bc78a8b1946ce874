/*
 * Shows the tracks of one of the member's albums, loaded from the download view model into a
 * selectable list. View setup resolves albumNo from A or from album, wires the header buttons and
 * sort label, then calls loadPage(true). Selection state lives in each TrackItem's selected flag
 * plus the allSelected, anySelected and selectedCount fields. toggleSelectAll and clearSelection
 * change the flags, updateSelectionCount recomputes the fields from them, and updateSelectionUi
 * swaps the bottom bars and paddings to match. The adapter shares items by reference, so every
 * change is made in place and followed by an adapter refresh.
 */
package io.zenderen.zenderen.fragment;

import adapter.TrackAdapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import bindingutil.BindingInflater;

import callbacks.PagedResultObserver;
import app.observers.ViewActionListener;

import com.bumptech.glide.b_2;
import com.google.gson.internal.sql.AppHelper;

import config.AppPreferences;

import databinding.MyAlbumDetailBinding;

import app.delegate.MultiTypeDelegate;

import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;

import app.cardentry.ScrollPaginator;

import ui.AlbumCallback;
import ui.AlbumObserver;
import app.listeners.BaseFragment;
import ui.DetailClickListener;
import app.delegate.ItemActionListener;
import ui.RefreshListener;

import device.DeviceInfo;

import app.viewmodel.DownloadViewModel;
import io.zenderen.zenderen.R;

public class MyAlbumDetailFragment extends BaseFragment {
    public MyAlbumDetailBinding binding;
    public ItemSummary album;
    /**
     * Stays 0 until O resolves it; loadPage and loadTracks send it to the server as is.
     */
    public int albumNo = 0;
    public AlbumDetail albumDetail;
    public TrackAdapter adapter;
    /**
     * Shared by reference with TrackAdapter; each item's selected flag is the per-track selection
     * state.
     */
    public final ArrayList<TrackItem> items = new ArrayList<TrackItem>();

    public boolean allSelected = false;
    public boolean anySelected = false;
    public int selectedCount = 0;

    public boolean hasMore = true;
    public boolean loading = false;
    /**
     * page and pageCount drive the guard in loadPage: a request is sent only while pageCount is
     * below page, and a reset sets them to 1 and 0.
     */
    public int page = 1;
    public int pageCount = 0;
    public boolean refreshing = false;

    /**
     * Static, so one pair of lists serves every instance; O clears and refills both with seven
     * entries in matching order, so index i pairs a sort string with its label.
     */
    public static final ArrayList<String> songNames = new ArrayList<>();
    public static final ArrayList<String> songNameResIds = new ArrayList<>();

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "마이앨범_상세", "MyAlbumDetail");
        binding = (MyAlbumDetailBinding) BindingInflater.inflate(inflater, R.layout.fragment_my_album_detail, container, false);

        binding.headerLayout.a(new RefreshListener(this, 0));
        binding.trackList.setLayoutManager(new LinearLayoutManager(binding.trackList.getContext()));

        // items is passed by reference, and the final 1 is what this screen gives where
        // MyAlbumEditFragment gives 2 to the same adapter.
        TrackAdapter trackAdapter = this.adapter = new TrackAdapter(
                activity,
                items,
                b_2.b(this.p()).e(this),
                new AlbumCallback(this, 1),
                new ItemActionListener(0, this),
                1
        );

        binding.trackList.setAdapter(trackAdapter);
        binding.trackList.j(new ScrollPaginator(5, this));

        return binding.y;
    }

    @Override
    public final void F() {
        a0 = true;
        mainActivity.setToolbarTitle("", true);
        binding = null;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // albumNo comes from A's "myAlbumNo" when A is set, otherwise from album; with neither, O
        // returns before wiring any listener or loading anything.
        BaseBundle extras = A;
        if (extras != null) {
            this.albumNo = extras.getInt("myAlbumNo");
        } else {
            ItemSummary albumItem = this.album;
            if (albumItem == null) {
                return;
            }
            this.albumNo = albumItem.albumNo;
        }

        binding.closeButton.setOnClickListener(new DetailClickListener(this, 0));
        binding.editButton.setOnClickListener(new DetailClickListener(this, 5));
        binding.moreButton.setOnClickListener(new DetailClickListener(this, 6));

        // Observed under t(), like the AlbumObserver with 1 that loadPage attaches for each
        // request.
        DownloadViewModel.albumUpdates().e(t(), new AlbumObserver(this, 0));

        binding.actionButton.setOnClickListener(new ViewActionListener(2, this));

        int[] nameRes = {R.string.my_album_sort_audio, R.string.my_album_sort_all, R.string.my_album_sort_voice, R.string.my_album_sort_video, R.string.my_album_sort_photo, R.string.my_album_sort_card, R.string.my_album_sort_story};
        int[] idRes = {R.string.category_id_audio, R.string.category_id_all, R.string.category_id_voice, R.string.category_id_video, R.string.category_id_photo, R.string.category_id_card, R.string.category_id_story};

        songNames.clear();
        songNameResIds.clear();

        // Example: if AppPreferences.albumKey equals the fourth sort string, sortText shows the
        // fourth entry of songNameResIds; with no match the label keeps its layout text.
        for (int i = 0; i < 7; i++) {
            songNames.add(s().getString(nameRes[i]));
            songNameResIds.add(s().getString(idRes[i]));
            String currentName = songNames.get(i);
            AppPreferences.getInstance();
            if (currentName.equals(AppPreferences.albumKey)) {
                binding.sortText.setText(songNameResIds.get(i));
            }
        }
        binding.sortText.setOnClickListener(new DetailClickListener(this, 7));

        AppHelper.tintAccent(this.activity, binding.topBar);
        // The selection fields start false, so this puts the bars in their nothing-selected state
        // before the first load.
        updateSelectionUi();
        loadPage(true);
    }

    /**
     * Unchecks every item, then updates the bars and calls the adapter's g() so the list redraws
     * the cleared checkboxes.
     */
    public final void clearSelection() {
        ArrayList<TrackItem> list = this.items;
        int size = list.size();
        int i = 0;
        while (i < size) {
            list.get(i).selected = false;
            this.selectedCount = 0;
            this.anySelected = false;
            i++;
        }
        updateSelectionUi();
        this.adapter.g();
    }

    /**
     * On reset, paging restarts and both the list and the empty view are hidden while the progress
     * bar shows.
     */
    public final void loadPage(boolean reset) {
        if (reset) {
            this.page = 1;
            this.pageCount = 0;
            binding.trackList.setVisibility(View.INVISIBLE);
            binding.emptyView.setVisibility(View.INVISIBLE);
        }

        // Example: after a reset page is 1 and pageCount 0, so 0 >= 1 is false and page 1 is
        // requested; once pageCount has reached page, nothing is sent.
        if (this.pageCount >= this.page) {
            return;
        }

        binding.progressBar.setVisibility(View.VISIBLE);

        AppPreferences.getInstance();
        // albumKey must contain an underscore: "c_asc" gives sort "c" and order "asc", while a key
        // without one makes index 1 throw ArrayIndexOutOfBoundsException.
        String sort = AppPreferences.albumKey.split("_")[0];

        AppPreferences.getInstance();
        String order = AppPreferences.albumKey.split("_")[1];

        // Set only after the early return, so a call that sends nothing leaves loading unchanged.
        this.loading = true;

        // Passes 30 in the slot where loadTracks passes album.trackCount; the result goes to
        // AlbumObserver with 1.
        downloadViewModel.getAlbumTracks(
                activity,
                this.albumNo,
                this.page,
                30,
                sort,
                order
        ).e(t(), new AlbumObserver(this, 1));
    }

    /**
     * Unlike loadPage, asks for page 1 with album.trackCount where loadPage passes 30, and with
     * the fixed "c" and "asc" instead of values from albumKey; album must be set or trackCount
     * throws NullPointerException.
     */
    public final void loadTracks(boolean scrollToTop) {
        downloadViewModel.getAlbumTracks(
                activity,
                this.albumNo,
                1,
                this.album.trackCount,
                "c",
                "asc"
        ).e(t(), new PagedResultObserver(2, this, scrollToTop));
    }

    /**
     * With a selection, the bottom padding moves from contentLayout (mini player height) to
     * listContainer (80 dp), the header shows and actionButton hides; with none, the reverse.
     */
    public final void updateSelectionUi() {
        if (this.anySelected) {
            binding.selectionBar.setVisibility(View.VISIBLE);
            binding.selectionHeader.setVisibility(View.VISIBLE);
            binding.contentLayout.setPadding(0, 0, 0, 0);
            binding.listContainer.setPadding(0, 0, 0, (int) AppHelper.dpToPx(this.activity, 80.0f));
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.selectionBar.setVisibility(View.GONE);
            binding.selectionHeader.setVisibility(View.INVISIBLE);
            binding.contentLayout.setPadding(0, 0, 0, (int) this.activity.getResources().getDimension(R.dimen.mini_player_height));
            binding.listContainer.setPadding(0, 0, 0, 0);
            binding.actionButton.setVisibility(View.VISIBLE);
        }

        MultiTypeDelegate.animateFragmentOffsets(this.activity, !this.anySelected);
    }

    public final void toggleSelectAll() {
        ArrayList<TrackItem> items = this.items;
        if (items.isEmpty()) {
            return;
        }

        // Flips allSelected and copies it to every item, so a mixed selection becomes all or
        // nothing; an empty list returned above with the flag untouched.
        this.allSelected = !this.allSelected;
        this.refreshing = true;

        int i = 0;
        while (i < items.size()) {
            items.get(i).selected = this.allSelected;
            i++;
        }

        this.adapter.g();
        // Posted to trackList, so AlbumCallback with 0 runs on a later pass of the view's queue
        // rather than inside this call.
        binding.trackList.post(new AlbumCallback(this, 0));
    }

    public final void updateSelectionCount() {
        this.selectedCount = 0;
        this.anySelected = false;
        // allSelected starts true and any unchecked item clears it, so an empty list ends with
        // allSelected true and count 0. Example: three items with two checked give selectedCount
        // 2, anySelected true and allSelected false, so the checkbox clears and the text offers
        // select_all.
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
