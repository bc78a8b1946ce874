/*
 * A Retrofit callback that turns a response into a track list for liveData.k. An expired token
 * also shows the login-expired notice. A successful body is decoded through DaoHolder.list, and
 * anything else passes null.
 */
package handlers;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The tracks a report returned reach liveData; a failed request posts null. */
public final class ActivityResponseObserver implements Callback<ApiResponse> {
    public final Activity activity;
    public final MutableLiveData liveData;

    public ActivityResponseObserver(Activity activity, MutableLiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // The expiry check runs before the result is passed on, and liveData.k still receives a
        // value afterwards, so observers aren't left waiting.
        if (body != null && AppUtils.isTokenExpired(body)) AppUtils.showLoginExpired(activity);
        liveData.k(body != null && AppUtils.isSuccess(body)
                ? DaoHolder.list(body, io.zenderen.zenderen.models.TrackItem.class) : null);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A network failure also passes null, so observers handle it the same way as a failed
        // request.
        liveData.k(null);
    }
}
