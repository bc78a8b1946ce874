package io.zenderen.zenderen.models;

public class GalleryModel {
    public int id;
    public String imageUrl;
}
