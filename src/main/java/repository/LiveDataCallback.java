/*
 * Chooses by kind how a response body becomes the LiveData's value. The LiveData constructor takes
 * kind from the caller, while the activity constructor fixes kind 2, so any kind other than 0 or 1
 * falls to the paging branch.
 */
package repository;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import io.zenderen.zenderen.models.ArchivePage;
import io.zenderen.zenderen.models.PagingState;
import network.DataCallback;

/**
 * Kind 0: the notice page's URL (data.url). Kind 1: a page of archives. Built with an activity:
 * a page of a member's albums, with whether more follow.
 */
public final class LiveDataCallback extends DataCallback {
    public final int kind;

    public LiveDataCallback(LiveData liveData, int kind) {
        super(null, liveData);
        this.kind = kind;
    }

    public LiveDataCallback(Activity activity, LiveData liveData) {
        super(activity, liveData);
        this.kind = 2;
    }

    @Override
    protected Object convert(ApiResponse body) {
        switch (kind) {
            case 0:
                return field(body, "url");
            case 1:
                return parse(body.getData(), ArchivePage.class);
            default:
                PagingState state = parse(body.getData(), PagingState.class);
                // Every state returned from this branch has loaded set to true, whatever the body
                // held.
                state.loaded = true;
                return state;
        }
    }
}
