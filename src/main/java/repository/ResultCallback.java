/*
 * Chooses by kind how a response body becomes the LiveData's value: kind 0 passes the data through
 * unchanged, kind 1 builds a device list, and the activity constructor fixes kind 2 for parsing a
 * bookmark page.
 */
package repository;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import handlers.DaoHolder;
import io.zenderen.zenderen.models.BookmarkResult;
import io.zenderen.zenderen.models.MemberDevice;
import network.DataCallback;

/** Kind 0: the data as sent. Kind 1: the member's devices. Built with an activity: a page of bookmarks. */
public final class ResultCallback extends DataCallback {
    public final int kind;

    public ResultCallback(LiveData liveData, int kind) {
        super(null, liveData);
        this.kind = kind;
    }

    /**
     * The boolean only selects this overload; its value is never read.
     */
    public ResultCallback(Activity activity, LiveData liveData, boolean unused) {
        super(activity, liveData);
        this.kind = 2;
    }

    @Override
    protected Object convert(ApiResponse body) {
        switch (kind) {
            case 0:
                return body.getData();
            case 1:
                return DaoHolder.list(body, MemberDevice.class);
            default:
                return parse(body.getData(), BookmarkResult.class);
        }
    }
}
