package io.zenderen.zenderen.models;

public class MediaModel {
    public boolean isLive;
}
