/*
 * A Runnable that clears the stored member when run.
 */
package actions;

import config.AppPreferences;

/** Kind 0: the email login was cancelled, so the member saved for it is dropped. */
public final class SimpleAction implements Runnable {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AppPreferences.clearMember();
    }
}
