/*
 * Wraps the playlist item that a transition concerns.
 */
package io.zenderen.zenderen.models;

public class AudioTransitionEvent {
    public PlaylistItem item;
}
