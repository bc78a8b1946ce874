package launcher;

/** A result launcher whose input is an Intent to start. */
public abstract class IntentLauncher extends ResultLauncher {
}
