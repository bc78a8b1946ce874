package data;

import androidx.lifecycle.G_2;

import api.ApiResponse;
import network.DataCallback;

/** The data as sent (the member's points). */
public final class CodedResponseObserver extends DataCallback {
    public CodedResponseObserver(int kind, G_2 liveData) {
        super(null, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return body.getData();
    }
}
