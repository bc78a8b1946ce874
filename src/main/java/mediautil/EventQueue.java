/*
 * Delivers events to listeners by posting each dispatch to a handler, so the listeners run on the
 * handler's thread.
 */
package mediautil;

import android.os.Handler;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Listeners told of events on their own thread. */
public final class EventQueue {
    public final Handler handler;
    public final ArrayList<Consumer<Object>> listeners = new ArrayList<>();

    public EventQueue(Handler handler) {
        this.handler = handler;
    }

    public void post(Object event) {
        handler.post(() -> {
            // The copy is taken when the post runs, not when post is called, so listeners added in
            // between still hear the event. Removals made during dispatch don't disturb the loop.
            for (Consumer<Object> listener : new ArrayList<>(listeners)) listener.accept(event);
        });
    }
}
