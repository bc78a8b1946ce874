/*
 * build() copies text and line into a new object, so later edits to the builder leave
 * already-built cues unchanged.
 */
package cues;

/** A subtitle cue: its text and line (null: the default place). build() gives the finished cue. */
public class CueBuilder {
    public CharSequence text;
    public Object line;

    public CueBuilder build() {
        CueBuilder cue = new CueBuilder();
        cue.text = text;
        cue.line = line;
        return cue;
    }
}
