/*
 * A single public flag, false until some caller sets it.
 */
package renderer;

/** The output that frames are released to; resetPending asks it to start its timing again. */
public final class FrameSink {
    public boolean resetPending;
}
