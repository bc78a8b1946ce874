/*
 * Converts a successful answer into a plain list through DaoHolder.list with Object elements.
 * Everything else is handled by DataCallback.
 */
package network;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import handlers.DaoHolder;

/** The data's list (membership plans of a period). */
public final class ResponseCallback extends DataCallback {
    public ResponseCallback(int kind, Activity activity, MutableLiveData liveData) {
        super(activity, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return DaoHolder.list(body, Object.class);
    }
}
