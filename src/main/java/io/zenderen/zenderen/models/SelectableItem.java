/*
 * Holds every field that the album, content and shop rows use, so a given row fills only some of
 * them. date reads the JSON key regist_date.
 */
package io.zenderen.zenderen.models;

/** A row of the album, content and shop lists. */
public class SelectableItem {
    public int viewType;
    public int albumId;
    public int albumNo;
    public int contentId;
    public int startIndex;
    public int status;
    public int likeCount;
    public int playCount;
    public int linkNo;
    public String title;
    public String name;
    public String artist;
    public String description;
    public String category;
    public String cardType;
    public String typeLabel;
    public String productType;
    @com.google.gson.annotations.SerializedName("regist_date")
    public String date;
    public String releaseDate;
    public String coverUrl;
    public String thumbnailUrl;
    public String externalUrl;
    public String linkType;
    public String updatedAt;
    /** True for a listed album; the list's placeholder and the scroll mark set it themselves. */
    public Boolean selected = Boolean.TRUE;
    /**
     * A Boolean object with no initial value, so it is null until set, unlike selected. Unboxing
     * it while it is null throws a NullPointerException.
     */
    public Boolean highlighted;
    public boolean expanded;
    public boolean isInternal;
    public boolean isReleased;
}
