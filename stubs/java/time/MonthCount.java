// Stand-in for Joda-Time's Months: a whole number of months.
package time;

public final class MonthCount {
    public static final MonthCount ZERO = new MonthCount(0);
    public static final MonthCount ONE = new MonthCount(1);
    public static final MonthCount TWO = new MonthCount(2);
    public static final MonthCount THREE = new MonthCount(3);
    public static final MonthCount FOUR = new MonthCount(4);
    public static final MonthCount FIVE = new MonthCount(5);
    public static final MonthCount SIX = new MonthCount(6);
    public static final MonthCount SEVEN = new MonthCount(7);
    public static final MonthCount EIGHT = new MonthCount(8);
    public static final MonthCount NINE = new MonthCount(9);
    public static final MonthCount TEN = new MonthCount(10);
    public static final MonthCount ELEVEN = new MonthCount(11);
    public static final MonthCount TWELVE = new MonthCount(12);
    public static final MonthCount MIN = new MonthCount(Integer.MIN_VALUE);
    public static final MonthCount MAX = new MonthCount(Integer.MAX_VALUE);
    public final int value;

    public MonthCount(int value) {
        this.value = value;
    }
}
