/*
 * Adds a song number, a checked flag and an edit flag to PlaylistTrack.
 */
package io.zenderen.zenderen.models;

public class PlaylistSong extends PlaylistTrack {
    public int songNo;
    public boolean checked;
    public boolean editMode;
}
