/*
 * Appends the items of a successful response to the caller's list and passes that same list to
 * liveData.k. A failure passes the list unchanged.
 */
package handlers;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The membership plans fill list, which then reaches liveData (still empty on failure). */
public final class ListResponseObserver implements Callback<ApiResponse> {
    public final ArrayList list;
    public final MutableLiveData liveData;

    /**
     * The list belongs to the caller and is appended to rather than replaced, so earlier items
     * stay in it.
     */
    public ListResponseObserver(ArrayList list, MutableLiveData liveData) {
        this.list = list;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // Object.class keeps items in Gson's generic form, for example maps for JSON objects.
        if (body != null && AppUtils.isSuccess(body)) list.addAll(DaoHolder.list(body, Object.class));
        liveData.k(list);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.k(list);
    }
}
