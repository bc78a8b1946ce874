/*
 * An immutable value. The sample ends at startTimeUs plus durationUs, so a start of 2,000,000 with
 * 500,000 ends at 2.5 seconds.
 */
package subtitle;

import java.util.List;

/** The cues decoded from one sample, with its start time and duration in microseconds. */
public final class SubtitleSample {
    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public SubtitleSample(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
