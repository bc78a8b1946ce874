/*
 * A position and a duration as longs, with a playing flag.
 */
package io.zenderen.zenderen.models;

public class PlaybackInfo {
    public long position;
    public long duration;
    public boolean playing;
}
