/*
 * A DataCallback subclass that turns a response body into a list through DaoHolder.list, with
 * Object as the element type; the activity and LiveData go to the superclass.
 */
package sync;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import network.DataCallback;

/** The popups to show, as the data's list. */
public final class PopupListCallback extends DataCallback {
    public PopupListCallback(int kind, Activity activity, LiveData liveData) {
        super(activity, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return handlers.DaoHolder.list(body, Object.class);
    }
}
