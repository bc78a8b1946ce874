/*
 * Maps the snake_case keys album_no, media_type, audio_url, video_url and image_url onto camelCase
 * fields. id, title and artist are read under their own names.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

/** A card of an album as the server lists it: what the card swiper and the online player show and play. */
public class SwiperItem {
    public int id;
    public String title;
    public String artist;
    @SerializedName("album_no") public int albumNo;
    @SerializedName("media_type") public String mediaType;
    @SerializedName("audio_url") public String audioUrl;
    @SerializedName("video_url") public String videoUrl;
    @SerializedName("image_url") public String imageUrl;
}
