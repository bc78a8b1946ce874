/*
 * Maps a picture's no and image_url keys onto id and imageUrl, and copies both through a Parcel.
 */
package io.zenderen.zenderen.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/** One gallery picture; handed to its page fragment as a Parcelable argument. */
public class GalleryModel implements Parcelable {
    @SerializedName("no")
    public int id;
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * The page fragment's argument is rebuilt through this static CREATOR.
     */
    public static final Creator<GalleryModel> CREATOR = new Creator<GalleryModel>() {
        @Override
        public GalleryModel createFromParcel(Parcel in) {
            GalleryModel model = new GalleryModel();
            // Reads in the order writeToParcel writes, the int before the string; changing one
            // order without the other mixes up the values.
            model.id = in.readInt();
            model.imageUrl = in.readString();
            return model;
        }

        @Override
        public GalleryModel[] newArray(int size) {
            return new GalleryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(imageUrl);
    }
}
