/*
 * A voice card as Gson reads it from the server's JSON, with snake_case keys mapped onto camelCase
 * fields.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

/** A voice (smart photo) card; the voice book's cells are its VoiceItem form. */
public class VoiceCard {
    public int no;
    /**
     * SerializedName makes Gson use the JSON key is_mine for this field, both when reading and
     * when writing.
     */
    @SerializedName("is_mine") public boolean isMine;
    public boolean registered;
    @SerializedName("release_date") public String releaseDate;
    public String title;
    public String lyrics;
    @SerializedName("audio_url") public String audioUrl;
}
