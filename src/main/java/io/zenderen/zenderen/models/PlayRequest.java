/*
 * Forwards the same five values to PlayItem and adds nothing of its own.
 */
package io.zenderen.zenderen.models;

public class PlayRequest extends PlayItem {
    public PlayRequest(Object item, long position, boolean autoPlay, boolean restart, boolean expand) {
        super(item, position, autoPlay, restart, expand);
    }
}
