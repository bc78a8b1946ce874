/*
 * A DataCallback for one category's item list. It keeps the repository and category it was built
 * with and passes the body's data through convert unchanged.
 */
package listener;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import data.MainRepository;
import network.DataCallback;

/** A category's items: the list as the server sends it. */
public final class ItemsCallback extends DataCallback {
    public final MainRepository repository;
    public final int category;

    public ItemsCallback(MainRepository repository, Activity activity, MutableLiveData liveData, int category) {
        super(activity, liveData);
        this.repository = repository;
        this.category = category;
    }

    @Override
    protected Object convert(ApiResponse body) {
        // No mapping or filtering takes place; the result is whatever getData returns, including
        // null.
        return body.getData();
    }
}
