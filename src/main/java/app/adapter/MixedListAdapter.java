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

import time.DayCount;
import time.FieldUnit;
import time.HourCount;
import time.MinuteCount;
import time.Moment;
import time.MonthCount;
import time.TimeUtils;
import time.TimeZoneInfo;
import time.YearCount;
import time.ZoneRule;
import timebase.FieldSpan;
import timecalendar.IsoCalendar;
import timechrono.CalendarSystem;
import timeformat.DateFormatter;
import timeformat.DateParser;
import timeformat.FormatErrors;
import timeformat.FormatFactory;
import timeformat.ParseBucket;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import io.zenderen.zenderen.R;

/**
 * Shows one of two row kinds, fixed by the constructor. Mode 0 shows Track rows checked against a
 * stored-track list. Mode 1 shows InfoItem rows backed by a DataHolder.
 */
public final class MixedListAdapter extends AdapterBase {
    public final Object source;
    public final int mode;
    public final ArrayList items;

    /**
     * Mode 0. arrayList may be null and then gives zero rows. list is kept in source and must be a
     * List, because onCreateViewHolder casts it.
     */
    public MixedListAdapter(ArrayList items, List list) {
        super();
        this.mode = 0;
        this.items = items;
        this.source = list;
    }

    /**
     * Mode 1 always starts with its own empty list, so items is never null in this mode.
     */
    public MixedListAdapter(DataHolder dataHolder) {
        super();
        this.mode = 1;
        this.items = new ArrayList();
        this.source = dataHolder;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0: {
                ArrayList arrayList = this.items;
                // The null check exists only here, because only the mode 0 constructor can receive
                // a null list.
                return arrayList != null ? arrayList.size() : 0;
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(HolderBase holder, int i) {
        int typeIndex = -1;
        switch (this.mode) {
            case 0: {
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                // The row is read through the holder's own position and list, not through the
                // bound index i.
                int adapterPosition = trackViewHolder.currentPosition();
                Track track = (Track) trackViewHolder.items.get(adapterPosition);
                // Highlighted only when the track is stored and no stored entry with its id is unchecked
                int highlighted = 0;
                if (trackViewHolder.storedTracks.contains(track)) {
                    highlighted = 1;
                    int index = 0;
                    while (true) {
                        if (index >= trackViewHolder.storedTracks.size()) {
                            break;
                        }
                        // Entries are matched by id, not by equals. The first unchecked entry with
                        // the same id turns the highlight off.
                        if (((Track) trackViewHolder.storedTracks.get(index)).id != track.id || ((Track) trackViewHolder.storedTracks.get(index)).checked) {
                            index++;
                        } else {
                            highlighted = 0;
                            break;
                        }
                    }
                }
                trackViewHolder.binding.titleText.setText(track.title);
                // The colour and the typeface both follow the same highlighted flag, so a change
                // to one rule should change both.
                trackViewHolder.binding.titleText.setTextColor(highlighted != 0 ? trackViewHolder.context.getColor(R.color.text_primary) : trackViewHolder.context.getColor(R.color.text_disabled));
                trackViewHolder.binding.titleText.setTypeface(FontLoader.load(trackViewHolder.context, highlighted != 0 ? R.font.font_medium : R.font.font_regular));
                String type = track.type;
                // A null type throws NullPointerException, because a switch on a String calls
                // hashCode. An unknown type leaves typeIndex at -1 and falls to the default icon.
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
                        trackViewHolder.showMedia(R.drawable.ic_type_card, 55, track.mediaImage, track.mediaLink);
                        break;
                    case 1:
                        // Upper-casing with Locale.ROOT keeps the match the same under any device
                        // locale. A null mediaType throws.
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
                        // An unrecognised media type gets the same generic icon as LINK.
                        if (iconRes == 0 || iconSize == 0) {
                            trackViewHolder.showIcon(R.drawable.ic_new);
                            break;
                        } else {
                            trackViewHolder.showMedia(iconRes, iconSize, track.mediaImage, track.mediaLink);
                            break;
                        }
                    case 2:
                        trackViewHolder.showIcon(R.drawable.ic_lock);
                        break;
                    case 3:
                    default:
                        trackViewHolder.showIcon(R.drawable.ic_new);
                        break;
                }
                // createdAt must match this pattern in full. Any other shape ends in the
                // IllegalArgumentException below, so binding the row fails.
                DateFormatter formatter = FormatFactory.ofPattern("yyyy-MM-dd HH:mm:ss");
                String createdAt = track.createdAt;
                DateParser parser = formatter.parser;
                // A formatter built without a parser cannot read createdAt, so binding stops here.
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                CalendarSystem calendar = formatter.chronologyFor(null);
                ParseBucket bucket = new ParseBucket(calendar);
                // On success, parse returns the index where it stopped. On failure it returns the
                // bitwise complement of the failing index, which is always negative.
                int parsedPosition = parser.parse(bucket, createdAt, 0);
                if (parsedPosition >= 0) {
                    // Text left over after the pattern counts as a failure and drops through to
                    // the throw below.
                    if (parsedPosition >= createdAt.length()) {
                        long millis = bucket.computeMillis(createdAt);
                        TimeZoneInfo parsedZone = bucket.zone;
                        // If the parsed text carried a zone, that zone replaces the calendar's own
                        // zone.
                        CalendarSystem parsedCalendar = parsedZone != null ? calendar.withZone(parsedZone) : calendar;
                        Moment parsed = new Moment(millis, parsedCalendar);
                        ZoneRule formatterZone = formatter.zone;
                        // A formatter zone changes only the calendar. The instant in millis is
                        // kept.
                        if (formatterZone != null) {
                            CalendarSystem zonedCalendar = parsed.chronology.withZone(formatterZone);
                            AtomicReference atomicReference = TimeUtils.millisProvider;
                            if (zonedCalendar == null) {
                                zonedCalendar = IsoCalendar.instance();
                            }
                            if (zonedCalendar != parsed.chronology) {
                                parsed = new Moment(parsed.millis, zonedCalendar);
                            }
                        }
                        AtomicReference atomicReference2 = TimeUtils.millisProvider;
                        // "now" is read from the system clock in the ISO calendar.
                        Moment now = new Moment(System.currentTimeMillis(), IsoCalendar.instance());
                        AtomicReference atomicReference3 = TimeUtils.millisProvider;
                        // Times in the future get no label
                        if (parsed.millis > now.getMillis()) {
                            // Cleared, so a recycled row drops the time of the track it showed.
                            trackViewHolder.binding.timeText.setText("");
                            return;
                        }
                        YearCount years = YearCount.ZERO;
                        // Each unit is counted on its own as whole periods between parsed and now.
                        // The values are not remainders of one another. Integer.MIN_VALUE and
                        // MAX_VALUE map to the MIN and MAX constants, and small counts reuse
                        // shared constants.
                        int yearsBetween = FieldSpan.between(parsed, now, FieldUnit.YEARS);
                        if (yearsBetween == Integer.MIN_VALUE) {
                            years = YearCount.MIN;
                        } else if (yearsBetween == Integer.MAX_VALUE) {
                            years = YearCount.MAX;
                        } else {
                            years = yearsBetween != 0 ? yearsBetween != 1 ? yearsBetween != 2 ? yearsBetween != 3 ? new YearCount(yearsBetween) : YearCount.THREE : YearCount.TWO : YearCount.ONE : YearCount.ZERO;
                        }
                        MonthCount months = MonthCount.ZERO;
                        int monthsBetween = FieldSpan.between(parsed, now, FieldUnit.MONTHS);
                        if (monthsBetween == Integer.MIN_VALUE) {
                            months = MonthCount.MIN;
                        } else if (monthsBetween == Integer.MAX_VALUE) {
                            months = MonthCount.MAX;
                        } else {
                            switch (monthsBetween) {
                                case 0:
                                    months = MonthCount.ZERO;
                                    break;
                                case 1:
                                    months = MonthCount.ONE;
                                    break;
                                case 2:
                                    months = MonthCount.TWO;
                                    break;
                                case 3:
                                    months = MonthCount.THREE;
                                    break;
                                case 4:
                                    months = MonthCount.FOUR;
                                    break;
                                case 5:
                                    months = MonthCount.FIVE;
                                    break;
                                case 6:
                                    months = MonthCount.SIX;
                                    break;
                                case 7:
                                    months = MonthCount.SEVEN;
                                    break;
                                case 8:
                                    months = MonthCount.EIGHT;
                                    break;
                                case 9:
                                    months = MonthCount.NINE;
                                    break;
                                case 10:
                                    months = MonthCount.TEN;
                                    break;
                                case 11:
                                    months = MonthCount.ELEVEN;
                                    break;
                                case 12:
                                    months = MonthCount.TWELVE;
                                    break;
                                default:
                                    months = new MonthCount(monthsBetween);
                                    break;
                            }
                        }
                        DayCount days = DayCount.ZERO;
                        int daysBetween = FieldSpan.between(parsed, now, FieldUnit.DAYS);
                        if (daysBetween == Integer.MIN_VALUE) {
                            days = DayCount.MIN;
                        } else if (daysBetween == Integer.MAX_VALUE) {
                            days = DayCount.MAX;
                        } else {
                            switch (daysBetween) {
                                case 0:
                                    days = DayCount.ZERO;
                                    break;
                                case 1:
                                    days = DayCount.ONE;
                                    break;
                                case 2:
                                    days = DayCount.TWO;
                                    break;
                                case 3:
                                    days = DayCount.THREE;
                                    break;
                                case 4:
                                    days = DayCount.FOUR;
                                    break;
                                case 5:
                                    days = DayCount.FIVE;
                                    break;
                                case 6:
                                    days = DayCount.SIX;
                                    break;
                                case 7:
                                    days = DayCount.SEVEN;
                                    break;
                                default:
                                    days = new DayCount(daysBetween);
                                    break;
                            }
                        }
                        HourCount hours = HourCount.ZERO;
                        int hoursBetween = FieldSpan.between(parsed, now, FieldUnit.HOURS);
                        if (hoursBetween == Integer.MIN_VALUE) {
                            hours = HourCount.MIN;
                        } else if (hoursBetween == Integer.MAX_VALUE) {
                            hours = HourCount.MAX;
                        } else {
                            switch (hoursBetween) {
                                case 0:
                                    hours = HourCount.ZERO;
                                    break;
                                case 1:
                                    hours = HourCount.ONE;
                                    break;
                                case 2:
                                    hours = HourCount.TWO;
                                    break;
                                case 3:
                                    hours = HourCount.THREE;
                                    break;
                                case 4:
                                    hours = HourCount.FOUR;
                                    break;
                                case 5:
                                    hours = HourCount.FIVE;
                                    break;
                                case 6:
                                    hours = HourCount.SIX;
                                    break;
                                case 7:
                                    hours = HourCount.SEVEN;
                                    break;
                                case 8:
                                    hours = HourCount.EIGHT;
                                    break;
                                default:
                                    hours = new HourCount(hoursBetween);
                                    break;
                            }
                        }
                        MinuteCount minutes = MinuteCount.ZERO;
                        int minutesBetween = FieldSpan.between(parsed, now, FieldUnit.MINUTES);
                        if (minutesBetween == Integer.MIN_VALUE) {
                            minutes = MinuteCount.MIN;
                        } else if (minutesBetween == Integer.MAX_VALUE) {
                            minutes = MinuteCount.MAX;
                        } else if (minutesBetween != 0) {
                            minutes = minutesBetween != 1 ? minutesBetween != 2 ? minutesBetween != 3 ? new MinuteCount(minutesBetween) : MinuteCount.THREE : MinuteCount.TWO : MinuteCount.ONE;
                        }
                        // Relative label in the largest unit that has passed at least once
                        String string = minutes.value < 1 ? trackViewHolder.context.getResources().getString(R.string.time_just_now) : hours.value < 1 ? minutes.value + trackViewHolder.context.getResources().getString(R.string.time_minutes_ago) : days.value < 1 ? hours.value + trackViewHolder.context.getResources().getString(R.string.time_hours_ago) : months.value < 1 ? days.value + trackViewHolder.context.getResources().getString(R.string.time_days_ago) : years.value < 1 ? months.value + trackViewHolder.context.getResources().getString(R.string.time_months_ago) : years.value + trackViewHolder.context.getResources().getString(R.string.time_years_ago);
                        trackViewHolder.binding.timeText.setText(string);
                        break;
                    }
                } else {
                    // Turns the negative result back into the index where parsing failed, for the
                    // error message.
                    parsedPosition ^= -1;
                }
                // Reached only when parsing failed or did not consume the whole string.
                throw new IllegalArgumentException(FormatErrors.message(parsedPosition, createdAt));
            }
            default: {
                // Mode 1 reads its item through the bound index i directly.
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                InfoItem infoItem = (InfoItem) this.items.get(i);
                textViewHolder.titleText.setText(infoItem.title);
                textViewHolder.descriptionText.setText(infoItem.description);
                boolean visible = infoItem.showDescription;
                // 0 is View.VISIBLE and 8 is View.GONE. The description and its indicator are
                // always shown or hidden together.
                textViewHolder.descriptionText.setVisibility(visible ? 0 : 8);
                textViewHolder.descriptionIndicator.setVisibility(visible ? 0 : 8);
                // A new listener is made on every bind, so each click refers to the item bound
                // most recently.
                textViewHolder.rootView.setOnClickListener(new InfoClickListener(8, this, infoItem));
                return;
            }
        }
    }

    @Override
    public final HolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                Context context = viewGroup.getContext();
                // Not attached to the parent here, because the RecyclerView attaches the row
                // itself. In mode 0, source must be a List.
                TrackItemBinding trackItemBinding = (TrackItemBinding) BindingInflater.inflate(LayoutInflater.from(context), R.layout.item_track_mixed, viewGroup, false);
                AppDatabase appDatabase = AppDatabase.getInstance(context);
                return new TrackViewHolder(trackItemBinding.root, context, this.items, (List) this.source, trackItemBinding, appDatabase, this);
            }
            default: {
                // Mode 1 uses a plain layout inflate with no binding.
                return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_row, viewGroup, false));
            }
        }
    }
}
