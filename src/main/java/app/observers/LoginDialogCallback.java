/*
 * Positive button of the notice dialog: it reaches the MainActivity through the observer's owner
 * and asks it for a new login token, using the e-mail and password captured when the dialog was
 * built.
 */
package app.observers;

import android.content.DialogInterface;

import io.zenderen.zenderen.activity.MainActivity;

/** Confirming the "logged in on another device" notice logs in here with the same credentials. */
public final class LoginDialogCallback implements DialogInterface.OnClickListener {
    public final LoginResultObserver observer;
    public final String email;
    public final String password;
    public final int kind;

    public LoginDialogCallback(LoginResultObserver observer, String email, String password, int kind) {
        this.observer = observer;
        this.email = email;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The observer's owner must be a MainActivity; which button was pressed is not checked, so
        // whatever button this is set on starts the login.
        MainActivity.requestLoginToken((MainActivity) observer.owner, email, password);
    }
}
