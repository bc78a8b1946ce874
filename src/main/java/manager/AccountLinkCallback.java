/*
 * Confirms the account-link terms for album registration. It closes the dialog, records acceptance
 * on the fragment and then asks it to register, so the request sees the flag already set.
 */
package manager;

import android.content.DialogInterface;

import app.callbacks.DialogCallback;
import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** The account-link dialog: once its terms are accepted, the album is registered. */
public final class AccountLinkCallback implements DialogCallback {
    public final AlbumRegisterFragment fragment;

    public AccountLinkCallback(int kind, AlbumRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        fragment.fandingAccepted = true;
        fragment.requestRegister();
    }
}
