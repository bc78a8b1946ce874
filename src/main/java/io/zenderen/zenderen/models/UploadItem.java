/*
 * Carries a tag's name, id and seq across Android Parcels, so a tag list can travel in Intent
 * extras and saved state. Only the name is set by the constructor; id and seq keep their default 0
 * until set.
 */
package io.zenderen.zenderen.models;

import android.os.Parcel;
import android.os.Parcelable;

/** An archive tag: id and seq are 0 for a tag the member typed that the server does not know yet. */
public class UploadItem implements Parcelable {
    public int id;
    public int seq;
    public String name;

    public UploadItem(String name) {
        this.name = name;
    }

    /**
     * Rebuilds an item by reading name, id and seq in exactly the order writeToParcel wrote them;
     * changing one order without the other would put values into the wrong fields.
     */
    public static final Creator<UploadItem> CREATOR = new Creator<UploadItem>() {
        @Override
        public UploadItem createFromParcel(Parcel in) {
            UploadItem item = new UploadItem(in.readString());
            item.id = in.readInt();
            item.seq = in.readInt();
            return item;
        }

        @Override
        public UploadItem[] newArray(int size) {
            return new UploadItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here, name then id then seq, must match what CREATOR reads back.
        out.writeString(name);
        out.writeInt(id);
        out.writeInt(seq);
    }
}
