/*
 * Gives each field a SerializedName so the JSON body uses snake_case keys such as album_no and
 * card_no. The authorization value goes out under the key private. Both times are ints.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

/** One offline play, sent as a JSON body under the field names of the online play log. */
public class LogCardPlayRequest {
    @SerializedName("private") public String authorization;
    @SerializedName("album_no") public int albumNo;
    @SerializedName("card_no") public int cardNo;
    @SerializedName("play_type") public String playType;
    @SerializedName("play_quality") public String playQuality;
    @SerializedName("play_lang") public String playLang;
    @SerializedName("play_time") public int playTime;
    @SerializedName("end_time") public int endTime;
}
