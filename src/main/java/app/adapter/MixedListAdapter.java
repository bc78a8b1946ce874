/*
 * Recycler adapter with two modes, fixed by which constructor is used. Mode 0 shows tracks from a
 * caller-supplied list: it colors stored tracks, picks an icon or media preview from the track
 * type and writes a relative creation time. Mode 1 shows info rows from the adapter's own list,
 * each with an optional description. Item count, holder creation and binding all switch on the
 * same mode, so binding relies on onCreateViewHolder having made the matching holder type, a track
 * holder in mode 0 and a text holder otherwise.
 */
package app.adapter;

import bindings.TrackItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.observers.DataHolder;
import app.observers.InfoClickListener;

import bindingutil.BindingInflater;
import font.FontLoader;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Track;

import recycler.AdapterBase;
import recycler.HolderBase;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;
import timeformat.FormatErrors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import io.zenderen.zenderen.R;

public final class MixedListAdapter extends AdapterBase {
    /**
     * The List passed with the tracks in mode 0, or the DataHolder in mode 1; only mode 0 casts
     * it, to List, when creating holders.
     */
    public final Object source;
    /**
     * 0 from the track constructor and 1 from the DataHolder constructor; every switch treats any
     * value other than 0 as the info-row mode.
     */
    public final int mode;
    /**
     * In mode 0 the caller's list, which may be null; in mode 1 a fresh list that starts empty, so
     * no rows show until entries are added to it.
     */
    public final ArrayList items;

    /**
     * Track mode; a null items list is allowed and yields a count of zero.
     */
    public MixedListAdapter(ArrayList items, List list) {
        super();
        this.mode = 0;
        this.items = items;
        this.source = list;
    }

    /**
     * Info mode; the adapter owns its list and keeps the DataHolder as its source.
     */
    public MixedListAdapter(DataHolder dataHolder) {
        super();
        this.mode = 1;
        this.items = new ArrayList();
        this.source = dataHolder;
    }

    @Override
    public final int getItemCount() {
        // Only mode 0 checks for null, because only that constructor takes the list from the
        // caller.
        switch (this.mode) {
            case 0: {
                ArrayList arrayList = this.items;
                return arrayList != null ? arrayList.size() : 0;
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(HolderBase holder, int i) {
        // Stays -1 when the track type matches none of the four names, which lands in the default
        // branch with the generic icon.
        int typeIndex = -1;
        switch (this.mode) {
            case 0: {
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                // The track is read through the holder's own list and current position, not
                // through i and this.items.
                int adapterPosition = trackViewHolder.currentPosition();
                Track track = (Track) trackViewHolder.items.get(adapterPosition);
                // Highlighted only when the track is stored and no stored entry with its id is unchecked
                int highlighted = 0;
                if (trackViewHolder.storedTracks.contains(track)) {
                    highlighted = 1;
                    // Scans every stored entry and stops at the first one with the same id whose
                    // checked flag is false; for track id 5 and stored entries [id 5 checked, id 5
                    // unchecked], the second entry clears the flag.
                    int index = 0;
                    while (true) {
                        if (index >= trackViewHolder.storedTracks.size()) {
                            break;
                        }
                        if (((Track) trackViewHolder.storedTracks.get(index)).id != track.id || ((Track) trackViewHolder.storedTracks.get(index)).checked) {
                            index++;
                        } else {
                            highlighted = 0;
                            break;
                        }
                    }
                }
                trackViewHolder.binding.titleText.setText(track.title);
                // Highlighted tracks get the primary text color and the medium font; all others
                // get the disabled color and the regular font.
                trackViewHolder.binding.titleText.setTextColor(highlighted != 0 ? trackViewHolder.context.getColor(R.color.text_primary) : trackViewHolder.context.getColor(R.color.text_disabled));
                trackViewHolder.binding.titleText.setTypeface(FontLoader.load(trackViewHolder.context, highlighted != 0 ? R.font.font_medium : R.font.font_regular));
                // Switching on a String throws NullPointerException when it is null, so every
                // track needs a non-null type.
                String type = track.type;
                switch (type) {
                    case "GALLERY":
                        typeIndex = 0;
                        break;
                    case "CARD":
                        typeIndex = 1;
                        break;
                    case "INQUIRY":
                        typeIndex = 2;
                        break;
                    case "LINK":
                        typeIndex = 3;
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        // GALLERY shows the card icon at size 55 together with the track's media
                        // image and link.
                        trackViewHolder.showMedia(R.drawable.ic_type_card, 55, track.mediaImage, track.mediaLink);
                        break;
                    case 1:
                        // Upper-casing with Locale.ROOT lets lower-case values such as "audio"
                        // match on any device locale; mediaType must be non-null here.
                        String upperCase = track.mediaType.toUpperCase(Locale.ROOT);
                        int iconRes = 0;
                        int iconSize;
                        int mediaIndex = -1;
                        switch (upperCase) {
                            case "YOUTUBE":
                                mediaIndex = 0;
                                break;
                            case "AUDIO":
                                mediaIndex = 1;
                                break;
                            case "DVD":
                                mediaIndex = 2;
                                break;
                        }
                        switch (mediaIndex) {
                            case 0:
                                iconRes = R.drawable.ic_type_voice;
                                iconSize = 55;
                                break;
                            case 1:
                                iconRes = R.drawable.ic_type_audio;
                                iconSize = 87;
                                break;
                            case 2:
                                iconRes = R.drawable.ic_type_video;
                                iconSize = 55;
                                break;
                            default:
                                iconSize = 0;
                                break;
                        }
                        // A media type outside the three names leaves iconSize at 0, so the row
                        // falls back to the generic icon instead of a preview.
                        if (iconRes == 0 || iconSize == 0) {
                            trackViewHolder.showIcon(R.drawable.ic_new);
                            break;
                        } else {
                            trackViewHolder.showMedia(iconRes, iconSize, track.mediaImage, track.mediaLink);
                            break;
                        }
                    // INQUIRY tracks show the lock icon without any media.
                    case 2:
                        trackViewHolder.showIcon(R.drawable.ic_lock);
                        break;
                    // LINK and every unrecognized type share the generic icon.
                    case 3:
                    default:
                        trackViewHolder.showIcon(R.drawable.ic_new);
                        break;
                }
                // createdAt must be non-null and fully match this pattern; the steps below parse
                // it into a bucket, check that the whole string was consumed, then apply any zone.
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                String createdAt = track.createdAt;
                DateTimeParser parser = formatter.getParser();
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                Chronology calendar = DateTimeUtils.getChronology(formatter.getChronology());
                // The bucket starts from local instant 0 and takes the formatter's chronology,
                // locale, pivot year and default year, which fill any field the text leaves out.
                DateTimeParserBucket bucket = new DateTimeParserBucket(0, calendar, formatter.getLocale(), formatter.getPivotYear(), formatter.getDefaultYear());
                // A result of zero or more is the offset just past the parsed text; a negative
                // result encodes the offset where parsing failed.
                int parsedPosition = parser.parseInto(bucket, createdAt, 0);
                if (parsedPosition >= 0) {
                    // A parse that stops before the end of the string skips this block and reaches
                    // the throw below with the stop offset.
                    if (parsedPosition >= createdAt.length()) {
                        long millis = bucket.computeMillis(true, createdAt);
                        DateTimeZone parsedZone = bucket.getZone();
                        // When the bucket reports a zone, the parsed instant is viewed in that
                        // zone; otherwise the formatter's chronology is kept.
                        Chronology parsedCalendar = parsedZone != null ? calendar.withZone(parsedZone) : calendar;
                        DateTime parsed = new DateTime(millis, parsedCalendar);
                        DateTimeZone formatterZone = formatter.getZone();
                        // A formatter zone, when set, only changes the chronology the instant is
                        // viewed in; getMillis stays the same, so the comparison with now is
                        // unaffected.
                        if (formatterZone != null) {
                            Chronology zonedCalendar = parsed.getChronology().withZone(formatterZone);
                            if (zonedCalendar == null) {
                                zonedCalendar = ISOChronology.getInstance();
                            }
                            if (zonedCalendar != parsed.getChronology()) {
                                parsed = new DateTime(parsed.getMillis(), zonedCalendar);
                            }
                        }
                        // The current time in the ISO chronology, compared with the parsed instant
                        // by milliseconds.
                        DateTime now = new DateTime(System.currentTimeMillis(), ISOChronology.getInstance());
                        // Times in the future get no label
                        if (parsed.getMillis() > now.getMillis()) {
                            // Cleared, so a recycled row drops the time of the track it showed.
                            trackViewHolder.binding.timeText.setText("");
                            // Returning here, like the break after the label below, keeps control
                            // from reaching the exception at the end of this case.
                            return;
                        }
                        // getDifference subtracts the parsed instant from now, so after the future
                        // check every count below is zero or positive.
                        Years years = Years.ZERO;
                        // Each unit is counted on its own as whole periods between parsed and now.
                        // The values are not remainders of one another. Integer.MIN_VALUE and
                        // MAX_VALUE map to the MIN_VALUE and MAX_VALUE constants, and small counts reuse
                        // shared constants.
                        int yearsBetween = DurationFieldType.years().getField(parsed.getChronology()).getDifference(now.getMillis(), parsed.getMillis());
                        if (yearsBetween == Integer.MIN_VALUE) {
                            years = Years.MIN_VALUE;
                        } else if (yearsBetween == Integer.MAX_VALUE) {
                            years = Years.MAX_VALUE;
                        } else {
                            years = yearsBetween != 0 ? yearsBetween != 1 ? yearsBetween != 2 ? yearsBetween != 3 ? Years.years(yearsBetween) : Years.THREE : Years.TWO : Years.ONE : Years.ZERO;
                        }
                        Months months = Months.ZERO;
                        // Months are counted in whole calendar months, so a creation time one day
                        // short of a month back gives 0 months.
                        int monthsBetween = DurationFieldType.months().getField(parsed.getChronology()).getDifference(now.getMillis(), parsed.getMillis());
                        if (monthsBetween == Integer.MIN_VALUE) {
                            months = Months.MIN_VALUE;
                        } else if (monthsBetween == Integer.MAX_VALUE) {
                            months = Months.MAX_VALUE;
                        } else {
                            switch (monthsBetween) {
                                case 0:
                                    months = Months.ZERO;
                                    break;
                                case 1:
                                    months = Months.ONE;
                                    break;
                                case 2:
                                    months = Months.TWO;
                                    break;
                                case 3:
                                    months = Months.THREE;
                                    break;
                                case 4:
                                    months = Months.FOUR;
                                    break;
                                case 5:
                                    months = Months.FIVE;
                                    break;
                                case 6:
                                    months = Months.SIX;
                                    break;
                                case 7:
                                    months = Months.SEVEN;
                                    break;
                                case 8:
                                    months = Months.EIGHT;
                                    break;
                                case 9:
                                    months = Months.NINE;
                                    break;
                                case 10:
                                    months = Months.TEN;
                                    break;
                                case 11:
                                    months = Months.ELEVEN;
                                    break;
                                case 12:
                                    months = Months.TWELVE;
                                    break;
                                default:
                                    months = Months.months(monthsBetween);
                                    break;
                            }
                        }
                        Days days = Days.ZERO;
                        // Whole days, counted on the same basis as the units above.
                        int daysBetween = DurationFieldType.days().getField(parsed.getChronology()).getDifference(now.getMillis(), parsed.getMillis());
                        if (daysBetween == Integer.MIN_VALUE) {
                            days = Days.MIN_VALUE;
                        } else if (daysBetween == Integer.MAX_VALUE) {
                            days = Days.MAX_VALUE;
                        } else {
                            switch (daysBetween) {
                                case 0:
                                    days = Days.ZERO;
                                    break;
                                case 1:
                                    days = Days.ONE;
                                    break;
                                case 2:
                                    days = Days.TWO;
                                    break;
                                case 3:
                                    days = Days.THREE;
                                    break;
                                case 4:
                                    days = Days.FOUR;
                                    break;
                                case 5:
                                    days = Days.FIVE;
                                    break;
                                case 6:
                                    days = Days.SIX;
                                    break;
                                case 7:
                                    days = Days.SEVEN;
                                    break;
                                default:
                                    days = Days.days(daysBetween);
                                    break;
                            }
                        }
                        Hours hours = Hours.ZERO;
                        // Whole hours; an item created 90 minutes ago gives 1 here while the
                        // minute count is 90.
                        int hoursBetween = DurationFieldType.hours().getField(parsed.getChronology()).getDifference(now.getMillis(), parsed.getMillis());
                        if (hoursBetween == Integer.MIN_VALUE) {
                            hours = Hours.MIN_VALUE;
                        } else if (hoursBetween == Integer.MAX_VALUE) {
                            hours = Hours.MAX_VALUE;
                        } else {
                            switch (hoursBetween) {
                                case 0:
                                    hours = Hours.ZERO;
                                    break;
                                case 1:
                                    hours = Hours.ONE;
                                    break;
                                case 2:
                                    hours = Hours.TWO;
                                    break;
                                case 3:
                                    hours = Hours.THREE;
                                    break;
                                case 4:
                                    hours = Hours.FOUR;
                                    break;
                                case 5:
                                    hours = Hours.FIVE;
                                    break;
                                case 6:
                                    hours = Hours.SIX;
                                    break;
                                case 7:
                                    hours = Hours.SEVEN;
                                    break;
                                case 8:
                                    hours = Hours.EIGHT;
                                    break;
                                default:
                                    hours = Hours.hours(hoursBetween);
                                    break;
                            }
                        }
                        Minutes minutes = Minutes.ZERO;
                        // Whole minutes; a difference under one minute leaves the Minutes.ZERO set
                        // just above.
                        int minutesBetween = DurationFieldType.minutes().getField(parsed.getChronology()).getDifference(now.getMillis(), parsed.getMillis());
                        if (minutesBetween == Integer.MIN_VALUE) {
                            minutes = Minutes.MIN_VALUE;
                        } else if (minutesBetween == Integer.MAX_VALUE) {
                            minutes = Minutes.MAX_VALUE;
                        } else if (minutesBetween != 0) {
                            minutes = minutesBetween != 1 ? minutesBetween != 2 ? minutesBetween != 3 ? Minutes.minutes(minutesBetween) : Minutes.THREE : Minutes.TWO : Minutes.ONE;
                        }
                        // Relative label in the largest unit that has passed at least once
                        String string = minutes.getMinutes() < 1 ? trackViewHolder.context.getResources().getString(R.string.time_just_now) : hours.getHours() < 1 ? minutes.getMinutes() + trackViewHolder.context.getResources().getString(R.string.time_minutes_ago) : days.getDays() < 1 ? hours.getHours() + trackViewHolder.context.getResources().getString(R.string.time_hours_ago) : months.getMonths() < 1 ? days.getDays() + trackViewHolder.context.getResources().getString(R.string.time_days_ago) : years.getYears() < 1 ? months.getMonths() + trackViewHolder.context.getResources().getString(R.string.time_months_ago) : years.getYears() + trackViewHolder.context.getResources().getString(R.string.time_years_ago);
                        // Worked case: 30 minutes ago gives "30" plus the minutes-ago text, and 90
                        // minutes ago gives hours 1 and days 0, so the label is "1" plus the
                        // hours-ago text.
                        trackViewHolder.binding.timeText.setText(string);
                        // Leaves the mode switch after a successful label, skipping the exception
                        // below.
                        break;
                    }
                } else {
                    // Flipping the bits of a negative result recovers the failure offset; for
                    // example -5 becomes 4.
                    parsedPosition ^= -1;
                }
                // Reached on a failed parse or on text left over after the pattern, so a malformed
                // createdAt makes binding throw with the offset and the text in the message.
                throw new IllegalArgumentException(FormatErrors.message(parsedPosition, createdAt));
            }
            default: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // Info mode reads from the adapter's own list with the given position.
                InfoItem infoItem = (InfoItem) this.items.get(i);
                textViewHolder.titleText.setText(infoItem.title);
                textViewHolder.descriptionText.setText(infoItem.description);
                boolean visible = infoItem.showDescription;
                // 0 is VISIBLE and 8 is GONE; the description and its indicator are always shown
                // or hidden together.
                textViewHolder.descriptionText.setVisibility(visible ? 0 : 8);
                textViewHolder.descriptionIndicator.setVisibility(visible ? 0 : 8);
                // Each bind sets a new listener of kind 8 with this adapter and the current item,
                // so a recycled row never keeps the previous item's listener.
                textViewHolder.rootView.setOnClickListener(new InfoClickListener(8, this, infoItem));
                return;
            }
        }
    }

    @Override
    public final HolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; the mode alone picks the layout and the holder class.
        switch (this.mode) {
            case 0: {
                Context context = viewGroup.getContext();
                TrackItemBinding trackItemBinding = (TrackItemBinding) BindingInflater.inflate(LayoutInflater.from(context), R.layout.item_track_mixed, viewGroup, false);
                // Each created track holder gets the database instance along with both lists and
                // this adapter.
                AppDatabase appDatabase = AppDatabase.getInstance(context);
                return new TrackViewHolder(trackItemBinding.root, context, this.items, (List) this.source, trackItemBinding, appDatabase, this);
            }
            default: {
                // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
                return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_row, viewGroup, false));
            }
        }
    }
}
