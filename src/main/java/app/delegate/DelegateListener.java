/*
 * Handles the answer to an album request. Success closes the detail screen, an expired token sends
 * the member to login, and any other answer or a failure is shown as a toast with its message.
 */
package app.delegate;

import api.ApiResponse;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * kind 1 keeps the splash screen (target) for the update dialog; kind 14: the album was deleted,
 * so its detail screen closes.
 */
public final class DelegateListener implements Callback {
    public final int kind;
    public final Object target;

    public DelegateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        MyAlbumDetailFragment fragment = (MyAlbumDetailFragment) target;
        ApiResponse body = (ApiResponse) response.body();
        // A response without a body is ignored: no toast appears and the screen stays open.
        if (body == null) {
            return;
        }
        // Expiry is checked first, so an expired session never counts as success.
        if (AppUtils.isTokenExpired(body)) {
            AppUtils.showLoginExpired(fragment.activity);
        } else if (AppUtils.isSuccess(body)) {
            fragment.activity.onBackPressed();
        } else {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, body.getMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        com.google.gson.internal.sql.AppHelper.showToast(((MyAlbumDetailFragment) target).activity, t.getMessage());
    }
}
