/*
 * Static string helpers that join or null-guard the text given to them.
 */
package strings;

/** String joins the screens build their texts with. */
public class StringUtils {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String normalize(String text) {
        // null becomes "", so callers can concatenate the result without a null check.
        return text == null ? "" : text;
    }

    public static String append(String text, String suffix) {
        // Uses plain Java concatenation, so append("a", null) returns "anull" and join behaves the
        // same way.
        return text + suffix;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
