/*
 * Holds one snapshot that cannot change: the item as an Object, a long start position and three
 * flags. All are final and set once by the constructor.
 */
package io.zenderen.zenderen.models;

/**
 * The now-playing state the player view models publish: the item, the start position and the
 * three flags as the callers pass them. PlaybackStateModel, PlayItem and the events below it are
 * this state under the names each screen reads it by.
 */
public class StateModel {
    /**
     * Typed as Object, so a reader must cast it to the kind it expects.
     */
    public final Object item;
    public final long position;
    public final boolean autoPlay;
    public final boolean restart;
    public final boolean expand;

    public StateModel(Object item, long position, boolean autoPlay, boolean restart, boolean expand) {
        this.item = item;
        this.position = position;
        this.autoPlay = autoPlay;
        this.restart = restart;
        this.expand = expand;
    }
}
