// Stand-in for Joda-Time's Years: a whole number of years.
package time;

public final class YearCount {
    public static final YearCount ZERO = new YearCount(0);
    public static final YearCount ONE = new YearCount(1);
    public static final YearCount TWO = new YearCount(2);
    public static final YearCount THREE = new YearCount(3);
    public static final YearCount MIN = new YearCount(Integer.MIN_VALUE);
    public static final YearCount MAX = new YearCount(Integer.MAX_VALUE);
    public final int value;

    public YearCount(int value) {
        this.value = value;
    }
}
