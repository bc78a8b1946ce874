/*
 * Converts a response body into BannerItem rows through DaoHolder.list. kind is not used, and
 * DataCallback's first argument is null.
 */
package data;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import handlers.DaoHolder;
import io.zenderen.zenderen.models.BannerItem;
import network.DataCallback;

/** The shop's banners. */
public final class LiveDataSetter extends DataCallback {
    public LiveDataSetter(MutableLiveData liveData, int kind) {
        super(null, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return DaoHolder.list(body, BannerItem.class);
    }
}
