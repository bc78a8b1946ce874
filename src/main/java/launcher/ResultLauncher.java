/*
 * Turns launch into a call to the subclass's a with the same input. Because launch is final,
 * subclasses change what happens only by implementing a.
 */
package launcher;

/** An activity result launcher: launch starts the contract's request for its input. */
public abstract class ResultLauncher implements app.launcher.ActivityLauncher {
    public abstract void a(Object input);

    @Override
    public final void launch(Object input) {
        a(input);
    }
}
