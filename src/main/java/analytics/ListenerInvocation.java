/*
 * accept does not read kind: Runnable listeners run and all others are passed over, exactly as in
 * ListenerCall.
 */
package analytics;

import java.util.function.Consumer;

/** Kind 21: an event handed to one listener of the player; a Runnable listener runs. */
public final class ListenerInvocation implements Consumer<Object> {
    public final int kind;

    public ListenerInvocation(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (listener instanceof Runnable) ((Runnable) listener).run();
    }
}
