package repository;

import androidx.lifecycle.G_2;

import api.ApiResponse;
import network.DataCallback;

/** The FAQ page's URL (data.url). */
public final class FaqResultCallback extends DataCallback {
    public FaqResultCallback(G_2 liveData, int kind) {
        super(null, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return field(body, "url");
    }
}
