/*
 * A PlayItem under another name; its constructor passes all five arguments unchanged to PlayItem.
 */
package io.zenderen.zenderen.models;

public class UserStateEvent extends PlayItem {
    public UserStateEvent(Object item, long position, boolean autoPlay, boolean restart, boolean expand) {
        super(item, position, autoPlay, restart, expand);
    }
}
