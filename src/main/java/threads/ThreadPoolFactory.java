/*
 * A ThreadFactory that names each new thread after the shared name plus a running count.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the pool's threads, numbered under one name. */
public final class ThreadPoolFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();
    private final String name;

    public ThreadPoolFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts at 1, so a factory named "io" yields io-1, io-2 and so on, with
        // no repeats even when threads are created concurrently.
        return new Thread(r, name + "-" + count.incrementAndGet());
    }
}
