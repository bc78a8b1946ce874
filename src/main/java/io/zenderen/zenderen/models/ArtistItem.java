/*
 * Holds an artist row read from JSON. Fields with SerializedName read snake_case keys such as
 * artist_no or voice_count. firstCount, secondCount, name and description are read under their own
 * names.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

public class ArtistItem {
    @SerializedName("artist_no") public int artistNo;
    @SerializedName("num_collection") public int numCollection;
    @SerializedName("num_total") public int numTotal;
    public int firstCount;
    public int secondCount;
    @SerializedName("voice_count") public int voiceCount;
    @SerializedName("artist_name") public String artistName;
    @SerializedName("artist_group_name") public String artistGroupName;
    @SerializedName("artist_image_url") public String artistImageUrl;
    public String name;
    @SerializedName("image_url") public String imageUrl;
    public String description;
    @SerializedName("book_title") public String bookTitle;
    @SerializedName("book_description") public String bookDescription;
}
