/*
 * accept does not read kind: a Runnable listener runs, and any other listener gets nothing, which
 * fits AnalyticsDispatcher.send's per-listener loop.
 */
package analytics;

import java.util.function.Consumer;

/** Kind 5: an event (the player released) handed to one listener; a Runnable listener runs. */
public final class ListenerCall implements Consumer<Object> {
    public final int kind;

    public ListenerCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (listener instanceof Runnable) ((Runnable) listener).run();
    }
}
