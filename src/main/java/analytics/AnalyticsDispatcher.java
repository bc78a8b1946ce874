/*
 * Events wait as Runnables until flush. When run, each one hands its event to every listener
 * registered at that moment, not at send time.
 */
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The player's analytics collector: send queues an event for every listener, flush delivers what
 * is queued.
 */
public final class AnalyticsDispatcher {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public final Queue queue = new Queue();

    public long eventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void send(long eventTime, int eventId, Consumer<Object> event) {
        queue.events.add(() -> {
            // The copy lets a listener add or remove listeners while being called without
            // disturbing this loop.
            for (Object listener : new ArrayList<>(listeners)) event.accept(listener);
        });
    }

    public static final class Queue {
        public final ArrayList<Runnable> events = new ArrayList<>();

        public void flush() {
            ArrayList<Runnable> pending = new ArrayList<>(events);
            // Cleared before running, so events sent during delivery wait for the next flush.
            events.clear();
            for (Runnable event : pending) event.run();
        }
    }
}
