/*
 * Handles the answer to an album edit track request, whether it arrives as a Retrofit callback or
 * as an RxJava single. onResponse forwards a non-null body to onSuccess, and onFailure forwards to
 * onError, so both routes share one handler. Only kind 0 changes the list.
 */
package app.listeners;

import api.ApiResponse;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.TrackItem;
import java.util.ArrayList;
import logging.AppLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The album edit screen's track requests: kind 0 the ticked tracks were removed, so they leave the
 * list; kind 1 the new order was saved. A refused request shows the server's message.
 */
public final class TrackEditObserver extends DisposableSingleObserver<ApiResponse> implements Callback<ApiResponse> {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public TrackEditObserver(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // A null body, as with an unsuccessful HTTP status, is dropped: neither onSuccess nor
        // onError runs.
        if (response.body() != null) onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        onError(t);
    }

    @Override
    public void onSuccess(ApiResponse body) {
        // The screen's views are gone, so the answer is ignored.
        if (fragment.binding == null) return;
        // Expiry is checked before success, so an expired token brings the login prompt, never the
        // server message.
        if (AppUtils.isTokenExpired(body)) {
            AppUtils.showLoginExpired(fragment.activity);
        } else if (!AppUtils.isSuccess(body)) {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, body.getMessage());
        } else if (kind == 0) {
            ArrayList<TrackItem> items = fragment.items;
            // Removes every ticked track in place; for example, [a, b*, c*] becomes [a]. Then
            // adapter.g runs and the selection count is updated.
            items.removeIf(track -> track.selected);
            fragment.adapter.g();
            fragment.updateSelectionCount();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; String.valueOf turns a null message into the text "null" instead
        // of throwing.
        AppLogger.log(String.valueOf(e.getMessage()));
    }
}
