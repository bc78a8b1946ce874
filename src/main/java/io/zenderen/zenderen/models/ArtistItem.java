package io.zenderen.zenderen.models;

public class ArtistItem {
    public int artistNo;
    public int numCollection;
    public int numTotal;
    public int firstCount;
    public int secondCount;
    public int voiceCount;
    public String artistName;
    public String artistGroupName;
    public String artistImageUrl;
    public String name;
    public String imageUrl;
    public String description;
    public String bookTitle;
    public String bookDescription;
}
