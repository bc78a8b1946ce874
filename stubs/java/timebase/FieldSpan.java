// Stand-in for Joda-Time's BaseSingleFieldPeriod: whole units between two moments, in the first one's zone.
package timebase;

import time.FieldUnit;
import time.Moment;

public final class FieldSpan {
    public static int between(Moment start, Moment end, FieldUnit unit) {
        long n = unit.unit.between(start.toZoned(), end.toZoned().withZoneSameInstant(start.chronology.zone));
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, n));
    }
}
