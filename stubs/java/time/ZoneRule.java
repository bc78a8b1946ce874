// Stand-in for Joda-Time's DateTimeZone, over java.time's ZoneId.
package time;

import java.time.ZoneId;

public class ZoneRule {
    public final ZoneId id;

    public ZoneRule(ZoneId id) {
        this.id = id;
    }
}
