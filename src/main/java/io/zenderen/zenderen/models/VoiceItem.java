/*
 * Adds image, open date, play count and unlock and purchase flags to a voice card, read from
 * snake_case JSON keys.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

public class VoiceItem extends VoiceCard {
    @SerializedName("image_url") public String imageUrl;
    @SerializedName("open_date") public String openDate;
    @SerializedName("play_count") public int playCount;
    @SerializedName("is_unlocked") public boolean isUnlocked;
    public boolean purchased;
}
