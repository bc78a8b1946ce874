/*
 * Passes a successful answer's data to the LiveData unchanged, with no model conversion. The
 * repository, post id and flag are only stored alongside it.
 */
package observer;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import data.MainRepository;
import network.DataCallback;

/** A detail request's answer: its data; postId and flag stay with the request that asked. */
public final class DetailCallback extends DataCallback {
    public final MainRepository repository;
    public final String postId;
    public final boolean flag;

    public DetailCallback(MainRepository repository, Activity activity, String postId, boolean flag, MutableLiveData liveData) {
        super(activity, liveData);
        this.repository = repository;
        this.postId = postId;
        this.flag = flag;
    }

    @Override
    protected Object convert(ApiResponse body) {
        // Observers receive the data in its own runtime type and must cast it themselves.
        return body.getData();
    }
}
