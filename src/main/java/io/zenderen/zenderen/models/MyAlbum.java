/*
 * Holds one of the member's albums. The constructor fills seven fields and leaves isNew false.
 */
package io.zenderen.zenderen.models;

public class MyAlbum {
    public int no;
    public String imageUrl;
    public String defaultImage;
    public String backgroundColor;
    public String name;
    public String memo;
    public int trackCount;
    public boolean isNew;

    /**
     * There is no no-argument constructor, so every instance comes from these seven values in this
     * order.
     */
    public MyAlbum(int no, String imageUrl, String defaultImage, String backgroundColor, String name,
            String memo, int trackCount) {
        this.no = no;
        this.imageUrl = imageUrl;
        this.defaultImage = defaultImage;
        this.backgroundColor = backgroundColor;
        this.name = name;
        this.memo = memo;
        this.trackCount = trackCount;
    }
}
