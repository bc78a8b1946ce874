package listeners;

/** TagTextWatcher under the name the upload screen uses. */
public final class TextChangeWatcher extends TagTextWatcher {
    public TextChangeWatcher(int type, Object activity) {
        super(type, activity);
    }
}
