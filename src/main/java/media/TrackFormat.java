/*
 * A plain mutable record of a track's labels, codec strings and sizes. Strings default to null,
 * and every numeric field except selectionFlags defaults to -1.
 */
package media;

/** A media track's format; -1 marks an unknown number. */
public final class TrackFormat {
    public String label;
    public String language;
    public int selectionFlags;
    public int bitrate = -1;
    public String codecs;
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
}
