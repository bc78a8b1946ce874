package listeners;

/** EditorActionListener under the name the upload screen uses. */
public final class EditorActionHandler extends EditorActionListener {
    public EditorActionHandler(Object activity, int type) {
        super(activity, type);
    }
}
