// Stand-in for Joda-Time's DateTimeParser: fills a ParseBucket from text.
package timeformat;

import java.text.ParsePosition;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;

import time.TimeZoneInfo;

public final class DateParser {
    private final DateTimeFormatter format;

    DateParser(DateTimeFormatter format) {
        this.format = format;
    }

    /** The index parsing stopped at, or the complement of the index where it failed. */
    public int parse(ParseBucket bucket, String text, int position) {
        ParsePosition at = new ParsePosition(position);
        TemporalAccessor fields = format.parseUnresolved(text, at);
        if (fields == null || at.getErrorIndex() >= 0) return ~Math.max(at.getErrorIndex(), position);
        bucket.format = format;
        ZoneId zone = fields.query(TemporalQueries.zone());
        if (zone != null) bucket.zone = new TimeZoneInfo(zone);
        return at.getIndex();
    }
}
