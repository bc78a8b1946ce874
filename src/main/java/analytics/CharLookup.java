/*
 * For example, '1' gives GRANTED, '0' gives DENIED, and any other character, such as '-', gives
 * UNINITIALIZED.
 */
package analytics;

/** The consent state a stored character stands for ('1' granted, '0' denied, else not set). */
public final class CharLookup {
    public static InitState fromChar(char c) {
        return c == '1' ? InitState.GRANTED : c == '0' ? InitState.DENIED : InitState.UNINITIALIZED;
    }
}
