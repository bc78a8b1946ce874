/*
 * An entry that holds a Destination built from its id. Destination's constructor is
 * package-private, so only code in the navigation package can create one.
 */
package navigation;

/** One destination on a navigator's back stack. */
public class BackStackEntry {
    public static final class Destination {
        public final int id;

        Destination(int id) {
            this.id = id;
        }
    }

    public final Destination destination;

    public BackStackEntry(int destinationId) {
        destination = new Destination(destinationId);
    }
}
