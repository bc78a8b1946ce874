/*
 * Marker class, used only through its single shared INSTANCE.
 */
package app.mediatype;

/** The default pick mode: the system photo picker. */
public final class PickMode {
    public static final PickMode INSTANCE = new PickMode();
}
