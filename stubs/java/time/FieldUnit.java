// Stand-in for Joda-Time's DurationFieldType: the units the app counts in.
package time;

import java.time.temporal.ChronoUnit;

public enum FieldUnit {
    YEARS(ChronoUnit.YEARS), MONTHS(ChronoUnit.MONTHS), DAYS(ChronoUnit.DAYS), HOURS(ChronoUnit.HOURS), MINUTES(ChronoUnit.MINUTES);

    public final ChronoUnit unit;

    FieldUnit(ChronoUnit unit) {
        this.unit = unit;
    }
}
