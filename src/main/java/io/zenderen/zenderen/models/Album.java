/*
 * Holds one album row for offline play as plain public fields, which the constructor fills in
 * parameter order.
 */
package io.zenderen.zenderen.models;

/** An album kept on the device for offline play; updatedTime is in epoch seconds. */
public class Album {
    public int albumNo;
    public String albumName;
    public String artistName;
    public String coverImage;
    public String albumType;
    public String releaseDate;
    public String category;
    public String description;
    public int updatedTime;
    public int memberNo;

    /**
     * Takes all ten fields in declaration order. Most are Strings, so swapped arguments still
     * compile, and callers must keep this order.
     */
    public Album(int albumNo, String albumName, String artistName, String coverImage, String albumType,
            String releaseDate, String category, String description, int updatedTime, int memberNo) {
        this.albumNo = albumNo;
        this.albumName = albumName;
        this.artistName = artistName;
        this.coverImage = coverImage;
        this.albumType = albumType;
        this.releaseDate = releaseDate;
        this.category = category;
        this.description = description;
        this.updatedTime = updatedTime;
        this.memberNo = memberNo;
    }
}
