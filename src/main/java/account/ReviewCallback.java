/*
 * A Retrofit callback for a review post that always passes something on to liveData: the body on a
 * response, null on failure.
 */
package account;

import android.app.Activity;
import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The review post's answer goes to liveData (null on failure); an expired login opens the login. */
public final class ReviewCallback implements Callback<ApiResponse> {
    public final Activity activity;
    public final String media;
    public final MutableLiveData liveData;
    public final int kind;

    public ReviewCallback(Activity activity, String media, MutableLiveData liveData, int kind) {
        this.activity = activity;
        this.media = media;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // A null body skips the expiry check and still goes to liveData. Retrofit gives a null
        // body for error responses.
        if (body != null && AppUtils.isTokenExpired(body)) {
            AppUtils.showLoginExpired(activity);
        }
        // The body is passed on even after the login notice was shown, so observers still hear
        // back and can stop waiting.
        liveData.k(body);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Observers get the same null for a network failure as for an empty body, so they cannot
        // tell the two apart.
        liveData.k(null);
    }
}
