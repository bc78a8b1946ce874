/*
 * Keeps one delegate object, fixed at construction.
 */
package navigation;

/** An owner whose delegate reaches its activity. */
public class ActivityHolder {
    public final Object delegate;

    public ActivityHolder(Object delegate) {
        this.delegate = delegate;
    }
}
