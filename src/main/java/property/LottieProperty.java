/*
 * Each key is a distinct plain Object, so keys match only by reference. A caller must pass these
 * very fields, since no other object, not even another new Object(), equals them.
 */
package property;

/** The transform properties a value callback can be set for, told apart by identity. */
public final class LottieProperty {
    public static final Object ANCHOR_POINT = new Object();
    public static final Object POSITION = new Object();
    public static final Object POSITION_X = new Object();
    public static final Object POSITION_Y = new Object();
    public static final Object SCALE = new Object();
    public static final Object ROTATION = new Object();
    public static final Object START_OPACITY = new Object();
    public static final Object END_OPACITY = new Object();
    public static final Object SKEW = new Object();
    public static final Object SKEW_ANGLE = new Object();
}
