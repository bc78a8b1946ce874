/*
 * An empty class with one shared instance, DEFAULT, created when the class loads.
 */
package http;

public final class ResponseDefaults {
    public static final ResponseDefaults DEFAULT = new ResponseDefaults();
}
