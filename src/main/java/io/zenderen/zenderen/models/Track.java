/*
 * A SongItem with its own id, title, type and media fields, creation time and two selection flags;
 * it has data only and no behaviour.
 */
package io.zenderen.zenderen.models;

/** A stored track or media row; also the current item the player publishes. */
public class Track extends SongItem {
    public int id;
    public String title;
    public String type;
    public String mediaType;
    public String mediaImage;
    public String mediaLink;
    public String createdAt;
    public boolean checked;
    public boolean selected;
}
