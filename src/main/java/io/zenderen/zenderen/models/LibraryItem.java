/*
 * One library entry. title also reads a name key, id also reads my_album_no, and contentType also
 * reads content_type.
 */
package io.zenderen.zenderen.models;

public class LibraryItem {
    @com.google.gson.annotations.SerializedName(value = "title", alternate = "name")
    public String title;
    public String imageUrl;
    @com.google.gson.annotations.SerializedName(value = "id", alternate = "my_album_no")
    public int id;
    @com.google.gson.annotations.SerializedName(value = "contentType", alternate = "content_type")
    public String contentType;
    public String platform;
}
