package app.listeners;

import logging.AppLogger;
import app.result.ResultListener;
import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles a boolean result ({@link ResultListener}) and an error ({@link Consumer})
 * for an {@link AuthFragment}.
 */
public final class ResultCallback implements ResultListener, Consumer {
    public final AuthFragment owner;

    public ResultCallback(AuthFragment owner) {
        this.owner = owner;
    }

    /** Proceeds on a true result, otherwise shows an error message. */
    @Override
    public void onResult(Object o) {
        // A null result throws NullPointerException on unboxing.
        Boolean result = (Boolean) o;
        AuthFragment owner = this.owner;
        if (result) {
            owner.proceed();
        } else {
            com.google.gson.internal.sql.AppHelper.showToast(owner.activity,
                    owner.activity.getResources().getString(R.string.login_authfailed));
        }
    }

    /** Logs the error message and closes the loading dialog unless it is already closed. */
    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        AuthFragment owner = this.owner;
        AppLogger.log(String.valueOf(e.getMessage()));
        if (!owner.loadingDialog.isClosed()) {
            owner.loadingDialog.close();
        }
    }
}
