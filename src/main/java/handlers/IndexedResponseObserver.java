/*
 * A Retrofit callback that reduces a response to a Boolean for liveData.k. The value is true only
 * for a non-null successful body, and false for any other body or a network failure.
 */
package handlers;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** Kind 4: a setting change; liveData gets whether the server took it. */
public final class IndexedResponseObserver implements Callback<ApiResponse> {
    public final int kind;
    public final Activity activity;
    public final MutableLiveData liveData;

    public IndexedResponseObserver(int kind, Activity activity, MutableLiveData liveData) {
        this.kind = kind;
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // An expired token also shows the login-expired notice, and liveData.k still receives a
        // value, so observers always get an answer.
        if (body != null && AppUtils.isTokenExpired(body)) AppUtils.showLoginExpired(activity);
        liveData.k(body != null && AppUtils.isSuccess(body));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.k(false);
    }
}
