/*
 * Adds display text, an image, types, an address and five flags. It inherits the song number and
 * the checked and editMode flags from PlaylistSong, and isChecked from PlaylistTrack.
 */
package io.zenderen.zenderen.models;

/** A playlist row; songNo is the card it plays. */
public class PlaylistItem extends PlaylistSong {
    public int id;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String mediaType;
    public String type;
    public String url;
    public boolean iconShown;
    public boolean secondIconShown;
    public boolean playing;
    public boolean selectable;
    public boolean selected;
}
