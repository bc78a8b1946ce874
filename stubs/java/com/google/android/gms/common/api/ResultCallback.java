// Stand-in for Play services' ResultCallback: receives a pending result.
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Object result);
}
