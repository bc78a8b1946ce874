/*
 * Base for Retrofit callbacks that report into a LiveData through its k method. Subclasses supply
 * only convert, which runs only for a non-null body that AppUtils.isSuccess accepts. parse and
 * field help subclasses read the loosely typed data.
 */
package network;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * A request whose answer goes to a LiveData: the converted data on success, null on an error
 * answer or a failed call. An expired token sends the activity (when given) to the login notice.
 */
public abstract class DataCallback implements Callback<ApiResponse> {
    public final Activity activity;
    public final LiveData liveData;

    protected DataCallback(Activity activity, LiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    protected abstract Object convert(ApiResponse body);

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // The expiry notice needs both a body and an activity, and it doesn't stop delivery: the
        // LiveData still receives its value.
        if (body != null && activity != null && AppUtils.isTokenExpired(body))
            AppUtils.showLoginExpired(activity);
        // An HTTP error status leaves the body null, so the LiveData gets null, just as for an
        // unsuccessful body.
        liveData.k(body != null && AppUtils.isSuccess(body) ? convert(body) : null);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.k(null);
    }

    /** The data (or one of its fields) read as the given model. */
    public static <T> T parse(Object data, Class<T> type) {
        Gson gson = new Gson();
        // Writing the data to JSON and reading it back turns generic maps and lists into the
        // model. A new Gson is created on every call.
        return gson.fromJson(gson.toJson(data), type);
    }

    public static Object field(ApiResponse body, String name) {
        Object data = body.getData();
        // Returns null when the data isn't a map or has no such key.
        return data instanceof java.util.Map ? ((java.util.Map) data).get(name) : null;
    }
}
