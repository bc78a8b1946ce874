/*
 * Observes the login answer for a web sheet and maps it onto a DelayedTask for the same fragment,
 * which runs at once on the observing thread. Only whether the value is null matters, not which
 * member it holds.
 */
package app.observers;

import app.cardentry.DelayedTask;
import app.cardentry.WebDialogFragment;

/** The login requested from a web sheet's link: a logged-in member closes the sheet and refreshes the app; none shows the error. */
public final class LiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final WebDialogFragment fragment;
    public final String token;

    public LiveDataObserver(int kind, WebDialogFragment fragment, String token) {
        this.kind = kind;
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public void onChanged(Object member) {
        // DelayedTask 1 marks the login done and closes the sheet shortly after; 2 lets the link be tried again.
        new DelayedTask(fragment, member == null ? 2 : 1).run();
    }
}
