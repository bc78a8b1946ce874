/*
 * Holds one stored track: its member, album, card and track numbers, display text, addresses,
 * timing, lyrics and flags. The constructor takes all twenty-two values in declaration order and
 * copies each into its field.
 */
package io.zenderen.zenderen.models;

/** A downloaded track row of the offline store. */
public class DeviceEntry {
    public int memberNo;
    public String mediaType;
    public int albumNo;
    public String albumType;
    public int cardNo;
    public int trackNo;
    public String title;
    public String artist;
    public String albumTitle;
    public String url;
    public String imageUrl;
    public int playTime;
    public int sortOrder;
    public String lyrics;
    public boolean locked;
    public boolean hidden;
    public boolean adult;
    public boolean downloadable;
    public String description;
    public boolean played;
    public int orderNo;
    public String createdAt;

    /**
     * Neighbouring parameters often share a type, such as the ints playTime and sortOrder or the
     * booleans locked, hidden, adult and downloadable. Swapped arguments still compile, so calls
     * must keep this exact order.
     */
    public DeviceEntry(int memberNo, String mediaType, int albumNo, String albumType, int cardNo,
            int trackNo, String title, String artist, String albumTitle, String url, String imageUrl,
            int playTime, int sortOrder, String lyrics, boolean locked, boolean hidden, boolean adult,
            boolean downloadable, String description, boolean played, int orderNo, String createdAt) {
        this.memberNo = memberNo;
        this.mediaType = mediaType;
        this.albumNo = albumNo;
        this.albumType = albumType;
        this.cardNo = cardNo;
        this.trackNo = trackNo;
        this.title = title;
        this.artist = artist;
        this.albumTitle = albumTitle;
        this.url = url;
        this.imageUrl = imageUrl;
        this.playTime = playTime;
        this.sortOrder = sortOrder;
        this.lyrics = lyrics;
        this.locked = locked;
        this.hidden = hidden;
        this.adult = adult;
        this.downloadable = downloadable;
        this.description = description;
        this.played = played;
        this.orderNo = orderNo;
        this.createdAt = createdAt;
    }
}
