/*
 * Wraps one SongItem.
 */
package io.zenderen.zenderen.models;

public class PlayItemChangeEvent {
    public SongItem song;
}
