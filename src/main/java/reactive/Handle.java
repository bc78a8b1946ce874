/*
 * One method cancels the subscription; what repeated calls do is up to each implementation.
 */
package reactive;

/** A subscription that can be cancelled. */
public interface Handle {
    void dispose();
}
