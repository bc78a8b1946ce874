// Stand-in for the zone Joda-Time reads out of a parsed text.
package time;

import java.time.ZoneId;

public final class TimeZoneInfo extends ZoneRule {
    public TimeZoneInfo(ZoneId id) {
        super(id);
    }
}
