/*
 * Holds one WebVTT cue's text and settings while they are read; build copies only text and line
 * into a new CueBuilder, so position, size and align stay behind.
 */
package webvtt;

import cues.CueBuilder;

/** A WebVTT cue being read: its text and settings (line, position, size, alignment). */
public final class WebVttCueBuilder {
    public CharSequence text;
    public Object line;
    /**
     * Stays at -Float.MAX_VALUE until parseCueSettings reads a position setting that parses.
     */
    public float position = -Float.MAX_VALUE;
    public float size = 1.0f;
    public String align;

    public CueBuilder build() {
        CueBuilder cue = new CueBuilder();
        cue.text = text;
        cue.line = line;
        return cue;
    }
}
