/*
 * Like LegacyPlaceholderView, it only passes the delegate to PlaceholderView's constructor.
 */
package placeholder;

/** The placeholder from API 26. */
public final class ModernPlaceholderView extends PlaceholderView {
    public ModernPlaceholderView(Object delegate) {
        super(delegate);
    }
}
