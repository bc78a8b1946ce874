/*
 * A Runnable that does nothing when run, used where a confirm action is required.
 */
package action;

/**
 * Kind 10: confirm action of the release notice on the album register screen. The notice closes
 * itself and the screen stays as it is, so there is nothing more to do.
 */
public final class ActionHandler implements Runnable {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
