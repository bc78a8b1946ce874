/*
 * Holds one shared constant: the charset name UTF-8, used as the default.
 */
package media;

public final class Util {
    public static final String DEFAULT_CHARSET = "UTF-8";
}
