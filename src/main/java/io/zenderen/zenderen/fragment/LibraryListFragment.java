/*
 * Lists the member's library playlists and handles their paging and sort choice. D sets up the
 * RecyclerView with a PlaylistAdapter over items and attaches a ScrollPaginator. O wires the
 * buttons, rebuilds the sort labels, starts the first load and subscribes to member and download
 * data. loadPlaylists checks the paging counters and hands each page to a LibraryObserver.
 * applyResponse collects the ids of playable items and may open a dialog when init is set.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import adapters.PlaylistAdapter;

import app.cardentry.QrResultDialog;
import app.cardentry.ScrollPaginator;

import bindings.FragmentLibraryListBinding;

import app.listeners.BaseFragment;
import screens.LibraryClickListener;
import screens.LibraryObserver;
import screens.LibraryResultCallback;

import config.AppPreferences;

import delegates.AdapterCallback;
import app.delegate.MultiTypeDelegate;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.contract.ActivityResultContract;

import io.zenderen.zenderen.models.LibraryItem;
import io.zenderen.zenderen.models.LibraryPage;
import io.zenderen.zenderen.models.PageInfo;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;
import io.zenderen.zenderen.R;

public class LibraryListFragment extends BaseFragment {

    /**
     * Static, so all instances share them; O clears and refills them, and index i of both lists
     * belongs to the same sort option.
     */
    public static final ArrayList<String> selectedTitles = new ArrayList<String>();
    public static final ArrayList<String> selectedSubtitles = new ArrayList<String>();

    public FragmentLibraryListBinding binding;
    public PlaylistAdapter adapter;

    /**
     * Only ever added to, by applyResponse, so ids add up across responses.
     */
    public final ArrayList<Integer> itemIds = new ArrayList<Integer>();
    public final ArrayList items = new ArrayList();
    public boolean loading = false;
    /**
     * Paging counters: loadPlaylists requests page pageCount only while loadedCount is below it.
     */
    public int pageCount = 1;
    public int loadedCount = 0;
    public PageInfo response;

    /**
     * Registered as a field initializer, which meets the Activity Result API rule that
     * registration happens before the fragment is created.
     */
    public final ActivityResultLauncher launcher = this.registerForActivityResult(
            new LibraryResultCallback(this), new ActivityResultContract(4));

    public LibraryListFragment() {
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        com.google.gson.internal.sql.AppHelper.logScreenView(this.activity, "라이브러리_목록", "LibraryList");

        this.binding = (FragmentLibraryListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_library_list, group, false);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.binding.recyclerView.getContext()));

        this.adapter = new PlaylistAdapter(this.activity, this.items, this, false);
        this.binding.recyclerView.setAdapter(this.adapter);

        this.adapter.listener = new AdapterCallback(13, this);
        this.binding.recyclerView.j(new ScrollPaginator(3, this));

        return this.binding.y;
    }

    @Override
    public final void F() {
        // marks the lifecycle call as handled
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        this.binding.emptyLayout.setOnClickListener(new LibraryClickListener(this, 0));
        if (this.binding != null) {
            this.binding.downloadButton.setOnClickListener(new LibraryClickListener(this, 2));
        }

        final int[] options = new int[]{R.string.library_sort_new, R.string.library_sort_old, R.string.library_sort_name};
        final int[] subtitles = new int[]{R.string.library_sort_subtitle_new, R.string.library_sort_subtitle_old, R.string.library_sort_subtitle_name};
        selectedTitles.clear();
        selectedSubtitles.clear();

        // There are three sort options. sortText shows the subtitle of the option whose title
        // equals the saved librarySortType: if that type equals the library_sort_old title,
        // library_sort_subtitle_old is shown. If no title matches, sortText keeps its layout text.
        for (int i = 0; i < 3; i++) {
            selectedTitles.add(this.activity.getResources().getString(options[i]));
            selectedSubtitles.add(this.activity.getResources().getString(subtitles[i]));

            if (selectedTitles.get(i).equals(AppPreferences.getInstance().librarySortType)) {
                this.binding.sortText.setText(selectedSubtitles.get(i));
            }
        }

        this.binding.sortText.setOnClickListener(new LibraryClickListener(this, 1));

        com.google.gson.internal.sql.AppHelper.tintAccent(this.activity, this.binding.toolbarLayout);

        // The first load always resets the counters, so it starts at page 1.
        this.loadPlaylists(true);

        // The member is fetched only for a stored, online member whose mobileSkip is false; member
        // is checked for null before mobileSkip is read.
        if (AppPreferences.getInstance().hasMember() && DeviceInfo.isOnline() && AppPreferences.getInstance().member != null && !AppPreferences.getInstance().member.mobileSkip) {
            this.memberViewModel.fetchMember(this.activity, 1).e(this.t(), new LibraryObserver(this, 2));
        }
        // Downloads are observed on every O, whether or not the member branch above ran.
        this.downloadViewModel.getDownloads().e(this.t(), new LibraryObserver(this, 0));
    }

    public final void loadPlaylists(final boolean reset) {
        // With reset, pageCount is 1 and loadedCount 0, so the guard below passes; without reset,
        // a call made once loadedCount has reached pageCount returns without loading.
        if (reset) {
            this.pageCount = 1;
            this.loadedCount = 0;
        }
        if (this.loadedCount >= this.pageCount)
            return;

        this.loading = true;

        // When logged out or offline nothing is requested, and the empty layout replaces the list
        // with the count "0 PLAYLIST".
        if (DeviceInfo.isLoggedIn() && DeviceInfo.isOnline()) {
            this.downloadViewModel.getLibrary(this.pageCount, this.activity, AppPreferences.getInstance().librarySortType)
                    .e(this.t(), new LibraryObserver(this, 1));
        } else {
            this.binding.countText.setText("0 PLAYLIST");
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
            this.binding.listLayout.setVisibility(View.GONE);
        }
    }

    public final void applyResponse(final LibraryPage response, final boolean init) {
        Log.d("TAG_ZENDEREN", String.format("total: %d, is_more: %b, list size: %d", response.total, response.isMore, response.items.size()));
        for (Object entry : response.items) {
            final LibraryItem item = (LibraryItem) entry;
            // Every AUDIO item is kept, and so is any DVD whose platform is not YOUTUBE. A DVD on
            // YOUTUBE is skipped; a DVD on any other platform is kept.
            if (item.contentType.equals("AUDIO") || (item.contentType.equals("DVD") && !item.platform.equals("YOUTUBE"))) {
                this.itemIds.add(item.id);
            }
        }
        // Since itemIds carries ids from earlier calls, the dialog opens on an init response
        // whenever any id has been kept so far or more pages are reported; it cannot be cancelled.
        if (init && (!this.itemIds.isEmpty() || response.isMore)) {
            final Dialog scanResultDialog = new QrResultDialog(this.activity, new MultiTypeDelegate(13, this), 0);
            scanResultDialog.setCancelable(false);
            scanResultDialog.show();
        }
    }
}
