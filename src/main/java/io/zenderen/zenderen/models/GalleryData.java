/*
 * A list of gallery pictures, read from the JSON key list.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class GalleryData {
    @SerializedName("list")
    public ArrayList<GalleryModel> items;
}
