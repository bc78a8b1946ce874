/*
 * Lists the member's hidden albums. D inflates the layout, and O requests the hidden albums with
 * the device's access token, handing the result and this fragment to ResultObserver kind 9.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ZenderenApi;
import app.listeners.BaseFragment;
import app.observers.ResultObserver;
import app.viewmodel.ApiLiveData;
import databinding.AlbumHiddenBinding;
import device.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.SelectableItem;
import network.ApiClient;

/** The member's hidden albums, the second tab of MyAlbumFragment (list bound by ResultObserver kind 9). */
public class AlbumHiddenFragment extends BaseFragment {
    public AlbumHiddenBinding binding;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The view is not attached to group here; the caller adds the view that is returned.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_album_hidden, group, false);
        return binding.y;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // The request is made on each call of O, so a recreated view fetches the list again.
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).getHiddenAlbums(DeviceInfo.getAccessToken(), 1), SelectableItem.class)
                .e(getViewOwner(), new ResultObserver(9, this));
    }
}
