/*
 * A plain row of an album or playlist track: ids, duration, texts, image, type and display flags,
 * filled by Gson or by hand.
 */
package io.zenderen.zenderen.models;

/** A track row of an album or playlist. */
public class TrackItem {
    public int id;
    /**
     * Gson reads this field from the JSON key trackNo or, when that key is missing, from
     * my_album_track_no; it writes it back as trackNo.
     */
    @com.google.gson.annotations.SerializedName(value = "trackNo", alternate = "my_album_track_no")
    public int trackNo;
    public long duration;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String type;
    public boolean selected;
    public boolean isSelected;
    public boolean iconShown;
    public boolean badgeShown;
    public boolean story;
}
