/*
 * An empty class with one shared instance, DEFAULT, created when the class loads.
 */
package http;

public final class RequestDefaults {
    public static final RequestDefaults DEFAULT = new RequestDefaults();
}
