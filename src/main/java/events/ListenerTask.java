/*
 * Applied to each listener in turn. A listener that is a Runnable is run, and any other listener
 * is skipped without error.
 */
package events;

import java.util.function.Consumer;

/** Kind 25: an analytics event handed to one listener; a Runnable listener runs. */
public final class ListenerTask implements Consumer<Object> {
    public final int kind;

    public ListenerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (listener instanceof Runnable) ((Runnable) listener).run();
    }
}
