/*
 * Holds the Throwable of the failed load; its version stays at the default 0.
 */
package state;

/** The last load failed. */
public final class ErrorState extends ViewState {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }
}
