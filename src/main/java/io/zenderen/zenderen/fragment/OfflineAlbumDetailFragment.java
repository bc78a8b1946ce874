/*
 * Shows one downloaded album. It reads album_no from A, tints the cover area, and passes the local
 * album found for that number to an OfflineAlbumDetailObserver, together with the view lifecycle
 * owner.
 */
package io.zenderen.zenderen.fragment;

import databinding.OfflineAlbumDetailBinding;

import app.listeners.BaseFragment;
import base.OfflineAlbumDetailObserver;

import bindingutil.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.models.SelectableItem;

import java.util.ArrayList;
import io.zenderen.zenderen.R;

public class OfflineAlbumDetailFragment extends BaseFragment {

    public OfflineAlbumDetailBinding binding;
    public SelectableItem album;
    /**
     * Stays 0 when A is null or has no album_no, because Bundle.getInt defaults to 0. The lookup
     * still runs with 0.
     */
    public int albumNo = 0;
    public ArrayList trackList;
    public int selectedIndex;
    public int trackCount;

    public OfflineAlbumDetailFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "앨범상세_오프라인", "OfflineAlbumDetail");

        binding = (OfflineAlbumDetailBinding) BindingInflater.inflate(inflater, R.layout.fragment_offline_album_detail, container, false);

        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = A;
        if(bundle != null) {
            albumNo = bundle.getInt("album_no");
        }

        AppHelper.tintAccent(activity, binding.coverLayout);

        // Runs after binding exists and after albumNo is read, so the lookup uses the argument
        // value. The observer is scoped to the view lifecycle rather than to the fragment.
        albumViewModel.repository.getLocalAlbum(albumNo)
                .e(getViewLifecycleOwner(), new OfflineAlbumDetailObserver(this, 0));
    }
}
