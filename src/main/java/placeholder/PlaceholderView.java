/*
 * Stores the delegate once at construction; it cannot be replaced afterwards.
 */
package placeholder;

/** What a list shows in place of content, made by its delegate. */
public abstract class PlaceholderView {
    public final Object delegate;

    protected PlaceholderView(Object delegate) {
        this.delegate = delegate;
    }
}
