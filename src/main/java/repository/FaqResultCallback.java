/*
 * Turns a server response into the value for the given LiveData by reading the body's "url" field;
 * no activity is passed to the superclass.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import network.DataCallback;

/** The FAQ page's URL (data.url). */
public final class FaqResultCallback extends DataCallback {
    public FaqResultCallback(MutableLiveData liveData, int kind) {
        super(null, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return field(body, "url");
    }
}
