/*
 * Holds either a database or an activity with liveData, depending on the constructor. As a
 * Retrofit callback it passes a successful body's data to liveData.k, and null otherwise, after
 * showing the login-expired notice on an expired token. Its static list helper turns a response's
 * list into typed items and is shared by other callbacks.
 */
package handlers;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * R8 merged three roles here: the record DAO (database), the callback of a profile request
 * (kind 4: the profile data reaches liveData, null on failure) and a keyframe value callback
 * (value replaces the animated value).
 */
public final class DaoHolder implements Callback<ApiResponse> {
    public final int kind;
    public final Activity activity;
    public final MutableLiveData liveData;
    public final Object database;
    public Object value;

    public DaoHolder(int kind, Activity activity, MutableLiveData liveData) {
        this.kind = kind;
        this.activity = activity;
        this.liveData = liveData;
        // This constructor leaves database null, and the other constructor leaves activity and
        // liveData null. Only objects built here have what onResponse and onFailure use.
        this.database = null;
    }

    public DaoHolder(Object database) {
        this.kind = 0;
        this.activity = null;
        this.liveData = null;
        this.database = database;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body != null && AppUtils.isTokenExpired(body)) AppUtils.showLoginExpired(activity);
        liveData.k(body != null && AppUtils.isSuccess(body) ? body.getData() : null);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.k(null);
    }

    /** The "list" of a response's data as items of the given class (empty without one). */
    public static ArrayList list(ApiResponse body, Class<?> type) {
        Object data = body.getData();
        // Data that isn't a Map, or a Map without list, gives a fresh empty list rather than null.
        Object list = data instanceof Map ? ((Map) data).get("list") : null;
        if (list == null) return new ArrayList();
        Gson gson = new Gson();
        // Gson writes the generic maps and lists back to JSON and reads them again as an ArrayList
        // of the given type. For example, a list of maps becomes TrackItem objects.
        return gson.fromJson(gson.toJson(list), TypeToken.getParameterized(ArrayList.class, type).getType());
    }
}
