/*
 * Shows one album. D inflates the album-detail layout, and O reads the album number from the
 * arguments and requests that album's detail with the device's access token. The result goes to
 * ResultObserver kind 8 together with this fragment, tied to getViewOwner().
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.ZenderenApi;
import app.bindings.AlbumDetailBinding;
import app.listeners.BaseFragment;
import app.observers.ResultObserver;
import app.viewmodel.ApiLiveData;
import device.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.SelectableItem;
import network.ApiClient;

/** The album of the "album_no" argument: its header here, its cards through ResultObserver kind 8. */
public class AlbumDetailFragment extends BaseFragment {
    public AlbumDetailBinding binding;
    public int albumNo;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The view is not attached to group here, since the host attaches the view that is
        // returned.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_album_detail, group, false);
        return binding.y;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        // Without arguments the album number is 0, and that 0 is still sent in the request.
        albumNo = A != null ? A.getInt("album_no") : 0;
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).getAlbumDetail(DeviceInfo.getAccessToken(), albumNo), SelectableItem.class)
                .e(getViewOwner(), new ResultObserver(8, this));
    }
}
