/*
 * Routes each RxJava answer of the album register screen by kind. Lookups and a successful
 * registration go to handleAlbumInfo, a refused registration re-enables the button and shows a
 * dialog, and login answers send the registration again. An error of any kind re-enables the
 * register button and toasts its message.
 */
package app.observers;

import api.ApiResponse;

import app.dialog.AlertDialogBuilder;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;

import utils.AppUtils;

/**
 * The album register screen's answers. kind 3 and 4: the album looked up by serial or by number;
 * 5: the registration, whose refusal is shown and leaves the screen on OK (DialogActionListener
 * kind 0); 0, 1 and 2: a login made from the screen, after which the registration is sent again.
 */
public final class AlbumResultObserver extends DisposableSingleObserver<ApiResponse> {
    public final AlbumRegisterActivity activity;
    public final int kind;

    public AlbumResultObserver(AlbumRegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        switch (kind) {
            case 3:
            case 4:
                AlbumRegisterActivity.handleAlbumInfo(activity, response);
                return;
            case 5:
                if (AppUtils.isSuccess(response)) {
                    AlbumRegisterActivity.handleAlbumInfo(activity, response);
                    return;
                }
                // The button becomes clickable again so the member can retry. The dialog is not
                // cancelable, so only OK closes it.
                activity.binding.registerButton.setClickable(true);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.params.message = response.getMessage();
                builder.params.cancelable = false;
                builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogActionListener(0, this));
                builder.show();
                return;
            default:
                if (AppUtils.isSuccess(response)) {
                    // A successful login resends the registration through requestRegister; a
                    // refused login only toasts.
                    activity.requestRegister();
                } else {
                    com.google.gson.internal.sql.AppHelper.showToast(activity, response.getMessage());
                }
        }
    }

    /** dispose */
    public final void b() {
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        // Re-enabled on every error, whatever the kind, lookups included.
        activity.binding.registerButton.setClickable(true);
        com.google.gson.internal.sql.AppHelper.showToast(activity, e.getMessage());
    }
}
