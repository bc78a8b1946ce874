// Stand-in for Joda-Time's DateTimeFormat.
package timeformat;

public final class FormatFactory {
    public static DateFormatter ofPattern(String pattern) {
        return new DateFormatter(pattern);
    }
}
