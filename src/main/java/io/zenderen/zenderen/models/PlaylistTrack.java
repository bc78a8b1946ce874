/*
 * Holds only an isChecked flag.
 */
package io.zenderen.zenderen.models;

public class PlaylistTrack {
    public boolean isChecked;
}
