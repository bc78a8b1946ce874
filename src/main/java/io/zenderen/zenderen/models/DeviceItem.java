/*
 * Describes one downloadable track: its numbers, timing and order, text, separate audio, video,
 * instrumental, image and lyric addresses, media type and four flags.
 */
package io.zenderen.zenderen.models;

/** A track of an album as the server lists it for download. */
public class DeviceItem {
    public int albumNo;
    public int cardNo;
    /**
     * cardNo and trackNo sit beside albumNo, so each row names its album, card and track together.
     */
    public int trackNo;
    public int playTime;
    public int sortOrder;
    public String title;
    public String artist;
    public String albumTitle;
    public String audioUrl;
    public String videoUrl;
    public String instrumentalUrl;
    public String imageUrl;
    public String lyrics;
    public String lyricUrl;
    public String description;
    /** The card's own type (AUDIO, VIDEO, VOICE, PHOTO, CARD, STORY): the playlist's category. */
    public String mediaType;
    public boolean locked;
    public boolean hidden;
    public boolean adult;
    public boolean downloadable;
}
