/*
 * Converts a successful answer into a list through DaoHolder.list, choosing the element class from
 * kind: kind 4 gives Object, and any other kind gives Track.
 */
package network;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import handlers.DaoHolder;
import io.zenderen.zenderen.models.Track;

/** The push settings as Track rows; kind 4 (categories, inquiry messages) the plain list. */
public final class ApiCallback extends DataCallback {
    public final int kind;

    public ApiCallback(Activity activity, LiveData liveData) {
        // The short form uses kind 0, so it yields Track rows.
        this(activity, liveData, 0, false);
    }

    public ApiCallback(Activity activity, LiveData liveData, int kind, boolean unused) {
        super(activity, liveData);
        this.kind = kind;
    }

    @Override
    protected Object convert(ApiResponse body) {
        return DaoHolder.list(body, kind == 4 ? Object.class : Track.class);
    }
}
