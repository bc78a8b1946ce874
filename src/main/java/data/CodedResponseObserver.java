/*
 * Hands on the response's data object without converting it. kind is accepted but not stored, and
 * DataCallback's first argument is null.
 */
package data;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import network.DataCallback;

/** The data as sent (the member's points). */
public final class CodedResponseObserver extends DataCallback {
    public CodedResponseObserver(int kind, MutableLiveData liveData) {
        super(null, liveData);
    }

    @Override
    protected Object convert(ApiResponse body) {
        return body.getData();
    }
}
