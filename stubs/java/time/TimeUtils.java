// Stand-in for Joda-Time's DateTimeUtils: the source of the current time.
package time;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeUtils {
    public static final AtomicReference<Object> millisProvider = new AtomicReference<>();
}
