// Stand-in for Play services' BasePendingResult: a result set once and handed to the callback given to a().
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ResultCallback;

public class BasePendingResult {
    private Object result;
    private boolean ready;
    private ResultCallback callback;

    /** setResultCallback */
    public final void a(ResultCallback callback) {
        this.callback = callback;
        // Called inline here; the library posts to a looper.
        if (ready) callback.onResult(result);
    }

    public final void setResult(Object value) {
        result = value;
        ready = true;
        if (callback != null) callback.onResult(value);
    }
}
