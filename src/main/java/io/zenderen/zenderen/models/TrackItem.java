package io.zenderen.zenderen.models;

/** A track row of an album or playlist. */
public class TrackItem {
    public int id;
    public long duration;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String type;
    public boolean selected;
    public boolean isSelected;
    public boolean iconShown;
    public boolean badgeShown;
    public boolean story;
}
