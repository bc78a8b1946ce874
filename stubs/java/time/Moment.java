// Stand-in for Joda-Time's DateTime: an instant seen in a calendar system.
package time;

import java.time.Instant;
import java.time.ZonedDateTime;

import timechrono.CalendarSystem;

public final class Moment {
    public final long millis;
    public final CalendarSystem chronology;

    public Moment(long millis, CalendarSystem chronology) {
        this.millis = millis;
        this.chronology = chronology;
    }

    public long getMillis() {
        return millis;
    }

    public ZonedDateTime toZoned() {
        return Instant.ofEpochMilli(millis).atZone(chronology.zone);
    }
}
