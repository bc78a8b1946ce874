package io.zenderen.zenderen.models;

public class LibraryItem {
    public String title;
    public String imageUrl;
    public int id;
    public String contentType;
    public String platform;
}
