/*
 * Shows an artist's voice book. O reads artistNo and calls loadVoiceCards with the current sort;
 * loadVoiceCards stores the sort, search flag and artist, then requests the data, and
 * ResultObserver kind 27 receives the VoiceBookData. refreshList copies voices and purchasedVoices
 * into the shared and per-cell lists, then sets a grid adapter over one of them depending on
 * searchMode. selectArtist and bindArtist add an artist to the static cache and show its name as
 * the title.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import api.ZenderenApi;
import app.adapter.MultiTypeAdapter;
import app.listeners.BaseFragment;
import app.observers.ResultObserver;
import app.viewmodel.ApiLiveData;
import device.DeviceInfo;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.VoiceBookData;
import network.ApiClient;

/**
 * An artist's voice book (the "artistNo" argument): its title, description and voice cards in a
 * grid (ResultObserver kind 27 fills them). Search mode shows only the purchased ones.
 */
public class VoiceBookFragment extends BaseFragment {
    /** Artists and voices seen so far, shared by the artist sheet. */
    public static final ArrayList cachedArtists = new ArrayList();
    /**
     * refreshList replaces this list wholesale with the latest voices.
     */
    public static final ArrayList cachedVoices = new ArrayList();

    public TextView titleView;
    public TextView descriptionView;
    public RecyclerView list;
    public ArtistItem artist;
    public int artistNo;
    public String bookTitle;
    public String bookDescription;
    public ArrayList voices = new ArrayList();
    /**
     * Holds what the grid shows while searchMode is on.
     */
    public final ArrayList purchasedVoices = new ArrayList();
    public final ArrayList voiceCards = new ArrayList();
    public final ArrayList searchResults = new ArrayList();
    /** The sort of the voice card list, as the server names it. */
    public String currentFilter = "latest";
    public String query = "";
    public boolean searchMode;
    public boolean filtered;
    public int categoryNo;
    public int page = 1;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        descriptionView = new TextView(inflater.getContext());
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        root.addView(titleView);
        root.addView(descriptionView);
        root.addView(list);
        return root;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        artistNo = A != null ? A.getInt("artistNo") : 0;
        loadVoiceCards(currentFilter, false, artistNo);
    }

    public final void loadVoiceCards(String filter, boolean search, int artistNo) {
        // Stored on the fragment so loadBooks reuses this sort.
        currentFilter = filter;
        searchMode = search;
        this.artistNo = artistNo;
        // The search flag is sent to the server as it is.
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class)
                        .getVoiceCardList(DeviceInfo.getAccessToken(), artistNo, search, filter), VoiceBookData.class)
                .e(t(), new ResultObserver(27, this));
    }

    /** Loads the book again with a search query and category (page counts the loads). */
    public final void loadBooks(String query, boolean filtered, int categoryNo) {
        this.query = query;
        this.filtered = filtered;
        this.categoryNo = categoryNo;
        // The sort stays the current one and filtered becomes the search flag; query and
        // categoryNo are kept on the fragment but not sent in this request.
        loadVoiceCards(currentFilter, filtered, artistNo);
    }

    public final void selectArtist(ArtistItem item) {
        artist = item;
        bindArtist(item);
    }

    public final void bindArtist(ArtistItem item) {
        // A null artist changes nothing, not even the title.
        if (item == null) return;
        // contains relies on ArtistItem's equals, so an equal item is added only once.
        if (!cachedArtists.contains(item)) cachedArtists.add(item);
        titleView.setText(item.artistName);
    }

    public final void refreshList() {
        // Clears and refills the shared list so it matches voices exactly.
        cachedVoices.clear();
        cachedVoices.addAll(voices);
        // A tapped cell reads its card from these at the same index.
        voiceCards.clear();
        voiceCards.addAll(voices);
        searchResults.clear();
        // searchResults matches purchasedVoices in the same way.
        searchResults.addAll(purchasedVoices);
        titleView.setText(bookTitle);
        descriptionView.setText(bookDescription);
        // For example, with 12 voices of which 3 were purchased, search mode shows 3 cells and
        // otherwise 12; each refresh creates a new adapter.
        list.setAdapter(new MultiTypeAdapter(activity, searchMode ? purchasedVoices : voices, this));
    }
}
