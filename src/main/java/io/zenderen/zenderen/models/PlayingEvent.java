/*
 * Another PlayItem under its own type, built from the same five values.
 */
package io.zenderen.zenderen.models;

public class PlayingEvent extends PlayItem {
    public PlayingEvent(Object item, long position, boolean autoPlay, boolean restart, boolean expand) {
        super(item, position, autoPlay, restart, expand);
    }
}
