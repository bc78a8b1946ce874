// Stand-in for Joda-Time's Chronology: the ISO calendar in one time zone.
package timechrono;

import java.time.ZoneId;

import time.ZoneRule;

public class CalendarSystem {
    public final ZoneId zone;

    public CalendarSystem(ZoneId zone) {
        this.zone = zone;
    }

    public CalendarSystem withZone(ZoneRule rule) {
        return rule.id.equals(zone) ? this : new CalendarSystem(rule.id);
    }
}
