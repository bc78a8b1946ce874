/*
 * A single shared factory built with a null Application. It is created once through the private
 * constructor and reached via INSTANCE.
 */
package factories;

/** The plain ViewModel factory for owners without a default one (no Application). */
public final class DefaultFactory extends androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {
        super(null);
    }
}
