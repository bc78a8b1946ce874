package util;

/** The archive screens' name for the app's helpers in Utils. */
public final class NMZUtil extends Utils {
}
