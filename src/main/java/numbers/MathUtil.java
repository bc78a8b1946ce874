/*
 * One helper that divides integers and rounds up: for example, 7 and 2 give (7 + 1) / 2 = 4.
 */
package numbers;

public final class MathUtil {
    /** numerator / denominator, rounded up. */
    public static int divide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
