/*
 * Carries the sort key given to the constructor.
 */
package io.zenderen.zenderen.models;

public class PlaylistSortEvent {
    public String sort;

    public PlaylistSortEvent(String sort) {
        this.sort = sort;
    }
}
