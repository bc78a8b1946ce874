/*
 * Receives the mapped nickname-check message, stores it as the fragment's nicknameError (null when
 * the message is empty), and shows it on the nickname field.
 */
package ui;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.JoinFragment01;
import logging.AppLogger;

/** Shows the nickname check's message on the nickname field and refreshes the next button (kind 4). */
public final class JoinEmailObserver extends DisposableSingleObserver<String> {
    public final JoinFragment01 fragment;
    public final int kind;

    public JoinEmailObserver(JoinFragment01 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String message) {
        // The checking flag is cleared in both outcomes, and before the binding check.
        fragment.isCheckingNickname = false;
        fragment.nicknameError = message.isEmpty() ? null : message;
        if (fragment.binding == null) return;
        // A null error clears any error shown on the field.
        fragment.binding.editNickname.setError(fragment.nicknameError);
        fragment.updateSubmitButton();
    }

    @Override
    public void onError(Throwable e) {
        fragment.isCheckingNickname = false;
        // A failed check leaves nicknameError and the field as they were.
        AppLogger.log(String.valueOf(e.getMessage()));
    }
}
