// Stand-in for Joda-Time's Hours: a whole number of hours.
package time;

public final class HourCount {
    public static final HourCount ZERO = new HourCount(0);
    public static final HourCount ONE = new HourCount(1);
    public static final HourCount TWO = new HourCount(2);
    public static final HourCount THREE = new HourCount(3);
    public static final HourCount FOUR = new HourCount(4);
    public static final HourCount FIVE = new HourCount(5);
    public static final HourCount SIX = new HourCount(6);
    public static final HourCount SEVEN = new HourCount(7);
    public static final HourCount EIGHT = new HourCount(8);
    public static final HourCount MIN = new HourCount(Integer.MIN_VALUE);
    public static final HourCount MAX = new HourCount(Integer.MAX_VALUE);
    public final int value;

    public HourCount(int value) {
        this.value = value;
    }
}
