/*
 * Handles the answer to the profile image deletion. On success, the member's image url and the
 * stored preference are emptied and the placeholder is drawn. An expired token leads to login, and
 * any other answer or a failure shows its message.
 */
package app.handlers;

import api.ApiResponse;

import config.AppPreferences;

import io.zenderen.zenderen.fragment.MyPageFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;
import io.zenderen.zenderen.R;

/** kind 13: the profile image was deleted; My page falls back to the placeholder image. */
public final class ResultHandler implements Callback {
    public final int kind;
    public final MyPageFragment fragment;

    public ResultHandler(int kind, MyPageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiResponse body = (ApiResponse) response.body();
        // A response without a body is ignored.
        if (body == null) {
            return;
        }
        if (AppUtils.isTokenExpired(body)) {
            AppUtils.showLoginExpired(fragment.activity);
        } else if (AppUtils.isSuccess(body)) {
            fragment.currentUser.imageUrl = "";
            AppPreferences.setProfileImage("");
            // The image resets only while binding is non-null; the url and the preference are
            // cleared either way.
            if (fragment.binding != null) {
                fragment.binding.profileImage.setImageResource(R.drawable.img_profile_default);
            }
        } else {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, body.getMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, t.getMessage());
    }
}
