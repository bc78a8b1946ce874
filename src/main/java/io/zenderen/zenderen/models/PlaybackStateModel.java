/*
 * Passes its five constructor values straight up to StateModel and adds no state.
 */
package io.zenderen.zenderen.models;

public class PlaybackStateModel extends StateModel {
    public PlaybackStateModel(Object item, long position, boolean autoPlay, boolean restart, boolean expand) {
        super(item, position, autoPlay, restart, expand);
    }
}
