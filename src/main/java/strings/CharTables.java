/*
 * Index 0 to 15 maps a nibble value to its lowercase hex digit; for example, 10 gives 'a'.
 */
package strings;

/** Hex digits. */
public final class CharTables {
    public static final char[] table = "0123456789abcdef".toCharArray();
}
