/*
 * Holds a listed album with its images, counts, text, colours and a selection flag. albumNo also
 * reads my_album_no, and trackCount also reads track_count.
 */
package io.zenderen.zenderen.models;

/** A member's own album (my album) as listed. */
public class ItemSummary {
    public String image;
    public String defaultImage;
    public int id;
    @com.google.gson.annotations.SerializedName(value = "albumNo", alternate = "my_album_no")
    public int albumNo;
    @com.google.gson.annotations.SerializedName(value = "trackCount", alternate = "track_count")
    public int trackCount;
    public String title;
    public String description;
    public String coverUrl;
    public String iconUrl;
    public String backgroundColor;
    public String email;
    public String userNo;
    public boolean selected;
}
