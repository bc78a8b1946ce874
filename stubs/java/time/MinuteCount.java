// Stand-in for Joda-Time's Minutes: a whole number of minutes.
package time;

public final class MinuteCount {
    public static final MinuteCount ZERO = new MinuteCount(0);
    public static final MinuteCount ONE = new MinuteCount(1);
    public static final MinuteCount TWO = new MinuteCount(2);
    public static final MinuteCount THREE = new MinuteCount(3);
    public static final MinuteCount MIN = new MinuteCount(Integer.MIN_VALUE);
    public static final MinuteCount MAX = new MinuteCount(Integer.MAX_VALUE);
    public final int value;

    public MinuteCount(int value) {
        this.value = value;
    }
}
