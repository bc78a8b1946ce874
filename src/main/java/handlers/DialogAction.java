/*
 * A Runnable whose run does nothing, given where an action is required but no work follows.
 */
package handlers;

/**
 * Kind 25: confirm action of the "link not supported" notice. The notice closes itself and the
 * screen stays as it is, so there is nothing more to do.
 */
public final class DialogAction implements Runnable {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
