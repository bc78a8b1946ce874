/*
 * Holds an integer state and the thread that does the work.
 */
package track;

/** Runs a track's loading task on its own thread; stop interrupts it. */
public final class TaskRunner {
    public int state;
    public Thread thread;

    public void setState(int state) {
        this.state = state;
    }

    public void stop() {
        // With no thread assigned, stop does nothing.
        if (thread != null)
            thread.interrupt();
    }
}
