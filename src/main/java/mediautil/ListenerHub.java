/*
 * Calls each listener synchronously on the caller's thread by handing it to the event consumer.
 */
package mediautil;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Listeners that an event is sent to at once. */
public final class ListenerHub {
    public final ArrayList<Object> listeners = new ArrayList<>();

    /** eventFlag -1 marks an event with no flag of its own. */
    public void dispatch(int eventFlag, Consumer<Object> event) {
        // Iterating over a copy lets a listener add or remove listeners during dispatch.
        for (Object listener : new ArrayList<>(listeners)) event.accept(listener);
    }
}
