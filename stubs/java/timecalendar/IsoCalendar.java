// Stand-in for Joda-Time's ISOChronology in the default zone.
package timecalendar;

import java.time.ZoneId;

import timechrono.CalendarSystem;

public final class IsoCalendar extends CalendarSystem {
    private IsoCalendar() {
        super(ZoneId.systemDefault());
    }

    public static CalendarSystem instance() {
        return new IsoCalendar();
    }
}
