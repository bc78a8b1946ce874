/*
 * Adds nothing to PlaceholderView but a public constructor that passes the delegate up.
 */
package placeholder;

/** The placeholder below API 26. */
public final class LegacyPlaceholderView extends PlaceholderView {
    public LegacyPlaceholderView(Object delegate) {
        super(delegate);
    }
}
