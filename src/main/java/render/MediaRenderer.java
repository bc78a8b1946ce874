/*
 * Plain public fields that callers set directly. reset only zeroes readingPositionUs and leaves
 * state, index, clock and tag as they are.
 */
package render;

import clock.TimeSource;
import util.PlayerTag;

/** One renderer of a player: its index, clock and state (0 disabled); reset clears what it read. */
public class MediaRenderer {
    public int state;
    public int index;
    public TimeSource clock;
    public PlayerTag playerTag;
    public long readingPositionUs;

    public void reset() {
        readingPositionUs = 0;
    }
}
