/*
 * Each instance serves one request. The static of() methods build it, start the Retrofit call or
 * subscribe the Single on the io scheduler, and return its liveData at once; the result arrives
 * later. Both callback styles pass the answer through convert. Without a model class, convert
 * passes the ApiResponse on unchanged. With one, convert rebinds the response data to that class
 * through Gson.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import api.ApiResponse;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Carries one server answer into a LiveData: the answer itself, or with a model class its data as
 * that model (as a list of them when the data is a list or holds one under "list"). A failed
 * request delivers null.
 */
public final class ApiLiveData extends DisposableSingleObserver<ApiResponse> implements Callback<ApiResponse> {
    /**
     * Raw type: it ends up holding an ApiResponse, one model, an ArrayList of models, or null,
     * depending on type and the answer.
     */
    public final MutableLiveData liveData = new MutableLiveData();
    /**
     * null means convert does no reshaping.
     */
    public final Class type;

    public ApiLiveData(Class type) {
        this.type = type;
    }

    /**
     * With no model class, observers receive the ApiResponse itself.
     */
    public static MutableLiveData of(Call<ApiResponse> call) {
        return of(call, null);
    }

    public static MutableLiveData of(Call<ApiResponse> call, Class type) {
        ApiLiveData result = new ApiLiveData(type);
        call.enqueue(result);
        return result.liveData;
    }

    public static MutableLiveData of(Single<ApiResponse> single) {
        ApiLiveData result = new ApiLiveData(null);
        // subscribeOn moves the Single's work onto the io pool; no observeOn is applied here.
        single.subscribeOn(Schedulers.io()).subscribe(result);
        return result.liveData;
    }

    public final Object convert(ApiResponse response) {
        // A null response returns null; with no type, the response passes through unchanged.
        if (response == null || type == null) return response;
        if (response.getData() == null) return null;
        Gson gson = new Gson();
        // Going through a JsonElement lets data of any shape, map or list, be bound to the model
        // class.
        JsonElement data = gson.toJsonTree(response.getData());
        // Example: data {"list":[a,b],"total":2} with a model lacking a "list" field narrows to
        // [a,b], giving a two-element ArrayList. When holdsList is true, the whole object maps to
        // one model instead.
        if (data.isJsonObject() && data.getAsJsonObject().has("list") && !holdsList(type)) data = data.getAsJsonObject().get("list");
        if (!data.isJsonArray()) return gson.fromJson(data, type);
        ArrayList list = new ArrayList();
        // Each element is mapped on its own, so an array always comes back as an ArrayList, which
        // is empty for [].
        for (JsonElement item : data.getAsJsonArray()) list.add(gson.fromJson(item, type));
        return list;
    }

    /** A model with a field named "list" (GalleryData) takes the whole data, not its list. */
    static boolean holdsList(Class type) {
        // getFields sees only public fields, inherited ones included; a field named list without
        // the annotation, or a non-public one, is not found.
        for (java.lang.reflect.Field f : type.getFields()) {
            com.google.gson.annotations.SerializedName name = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
            if (name != null && name.value().equals("list")) return true;
        }
        return false;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // HTTP error statuses come here, not to onFailure; their body() is null, so convert
        // returns null.
        liveData.i(convert(response.body()));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.i(null);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        liveData.i(convert(response));
    }

    @Override
    public void onError(Throwable e) {
        liveData.i(null);
    }
}
