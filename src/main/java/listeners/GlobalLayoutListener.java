package listeners;

/** LayoutListener under the name the upload screen uses. */
public final class GlobalLayoutListener extends LayoutListener {
    public GlobalLayoutListener(Object activity, int type) {
        super(activity, type);
    }
}
