/*
 * Adds no fields; it passes all five values up to PlaybackStateModel.
 */
package io.zenderen.zenderen.models;

public class PlayItem extends PlaybackStateModel {
    public PlayItem(Object item, long position, boolean autoPlay, boolean restart, boolean expand) {
        super(item, position, autoPlay, restart, expand);
    }
}
