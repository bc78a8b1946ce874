package network;

import android.app.Activity;

import androidx.lifecycle.D_2;

import api.ApiResponse;
import io.zenderen.zenderen.models.AlbumModel;

/** The member's info as an AlbumModel. */
public final class AccountCallback extends DataCallback {
    public AccountCallback(Activity activity, D_2 liveData) {
        super(activity, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return parse(body.getData(), AlbumModel.class);
    }
}
