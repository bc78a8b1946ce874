/*
 * Single-shot observer for one AlbumRegisterFragment request, with kind choosing between album
 * lookup and registration. Lookups defer to handleAlbumInfo or showErrorState, while registration
 * either opens the album or returns a result.
 */
package base;

import android.content.Intent;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import api.ApiResponse;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.AlbumRegisterFragment;
import validation.ResponseChecker;

/**
 * The album register screen's requests: kinds 3 and 4 the album looked up by serial or by number,
 * kind 5 the registration. A registered album opens (MainActivity) or goes back to the caller
 * under 9000, as AlbumRegisterActivity answers.
 */
public final class ResponseObserver extends DisposableSingleObserver<ApiResponse> {
    public final AlbumRegisterFragment fragment;
    public final int kind;

    public ResponseObserver(AlbumRegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (kind != 5) {
            AlbumRegisterFragment.handleAlbumInfo(fragment, response);
            return;
        }
        // A rejected registration shows the error and makes the register button clickable again,
        // unless binding is null.
        if (ResponseChecker.hasError(response)) {
            ResponseChecker.showError(fragment.activity);
            if (fragment.binding != null) fragment.binding.btnRegister.setClickable(true);
            return;
        }
        // Inside MainActivity the album opens at card 0 in place. Any other host gets album_no and
        // card_no 0 back and finishes.
        if (fragment.activity instanceof MainActivity) {
            ((MainActivity) fragment.activity).openCardDetail(fragment.albumNo, 0);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("album_no", fragment.albumNo);
        intent.putExtra("card_no", 0);
        fragment.activity.setResult(9000, intent);
        fragment.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        if (kind != 5) {
            fragment.showErrorState();
            return;
        }
        // A failed registration shows the throwable's message and re-enables the register button
        // so the user can retry.
        com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, "Error: " + e.getMessage());
        if (fragment.binding != null) fragment.binding.btnRegister.setClickable(true);
    }
}
