// Stand-in for Joda-Time's DateTimeParserBucket: the fields read from a text, turned into millis in the calendar's zone.
package timeformat;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import time.TimeZoneInfo;
import timechrono.CalendarSystem;

public final class ParseBucket {
    public final CalendarSystem calendar;
    public TimeZoneInfo zone;
    DateTimeFormatter format;

    public ParseBucket(CalendarSystem calendar) {
        this.calendar = calendar;
    }

    public long computeMillis(String text) {
        LocalDateTime t = LocalDateTime.from(format.parse(text));
        ZoneId z = zone != null ? zone.id : calendar.zone;
        return t.atZone(z).toInstant().toEpochMilli();
    }
}
