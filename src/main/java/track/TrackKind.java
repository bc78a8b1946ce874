/*
 * An immutable label that holds only a name; the manager keeps two such labels.
 */
package track;

/** Which of the manager's two slots a change is for: the one being switched to, or the fallback. */
public final class TrackKind {
    public final String name;

    public TrackKind(String name) {
        this.name = name;
    }
}
