/*
 * Adds start and end times and three flags to the text it inherits from TextItem.
 */
package io.zenderen.zenderen.models;

/** A timed lyric line; the lyric list shows its text. */
public class LyricLine extends TextItem {
    public long startTime;
    public long endTime;
    public boolean active;
    public boolean selected;
    public boolean translated;
}
