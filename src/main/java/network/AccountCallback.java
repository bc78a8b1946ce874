/*
 * Turns a successful answer's data into an AlbumModel through the Gson round-trip in
 * DataCallback.parse. DataCallback decides when convert runs and where its result goes.
 */
package network;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import io.zenderen.zenderen.models.AlbumModel;

/** The member's info as an AlbumModel. */
public final class AccountCallback extends DataCallback {
    public AccountCallback(Activity activity, LiveData liveData) {
        super(activity, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return parse(body.getData(), AlbumModel.class);
    }
}
