/*
 * Carries one archive image with its owner, size, view count, edit flag and tag maps, and copies
 * itself through a Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in the same
 * order. Adding or moving a field means changing both together; otherwise every later value is
 * read into the wrong field.
 */
package io.zenderen.zenderen.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/** Parcelable: the archive screens hand it on as the "archive" extra. */
public class ArchiveItem implements Parcelable {
    public String imageUrl;
    public String officialYn;
    public String ownerImageUrl;
    public String ownerName;
    public int imageWidth;
    public int imageHeight;
    public int ownerSeq;
    public int viewCount;
    public boolean editable;
    public ArrayList<HashMap<String, Object>> tags;

    /**
     * Android rebuilds the item through this static CREATOR when it reads the archive extra back
     * from a Parcel.
     */
    public static final Creator<ArchiveItem> CREATOR = new Creator<ArchiveItem>() {
        @Override
        public ArchiveItem createFromParcel(Parcel in) {
            ArchiveItem item = new ArchiveItem();
            item.imageUrl = in.readString();
            item.officialYn = in.readString();
            item.ownerImageUrl = in.readString();
            item.ownerName = in.readString();
            item.imageWidth = in.readInt();
            item.imageHeight = in.readInt();
            item.ownerSeq = in.readInt();
            item.viewCount = in.readInt();
            // The boolean travels as an int, 1 for true and 0 for false, and any non-zero value
            // reads back as true.
            item.editable = in.readInt() != 0;
            // The class loader is the one Parcel uses to find any class it must rebuild inside the
            // list.
            item.tags = in.readArrayList(ArchiveItem.class.getClassLoader());
            return item;
        }

        @Override
        public ArchiveItem[] newArray(int size) {
            return new ArchiveItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(imageUrl);
        out.writeString(officialYn);
        out.writeString(ownerImageUrl);
        out.writeString(ownerName);
        out.writeInt(imageWidth);
        out.writeInt(imageHeight);
        out.writeInt(ownerSeq);
        out.writeInt(viewCount);
        out.writeInt(editable ? 1 : 0);
        // writeList sends each map and its values through Parcel.writeValue, so a tag value of a
        // type that Parcel cannot write makes the write fail.
        out.writeList(tags);
    }
}
