// Stand-in for Joda-Time's DateTimeFormatter, over java.time's.
package timeformat;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import time.ZoneRule;
import timechrono.CalendarSystem;
import timecalendar.IsoCalendar;

public final class DateFormatter {
    public final DateParser parser;
    /** A zone to show the parsed moments in; none by default. */
    public ZoneRule zone;

    DateFormatter(String pattern) {
        parser = new DateParser(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** The calendar to parse in: the given one, else ISO in the default zone. */
    public CalendarSystem chronologyFor(CalendarSystem calendar) {
        return calendar != null ? calendar : IsoCalendar.instance();
    }
}
