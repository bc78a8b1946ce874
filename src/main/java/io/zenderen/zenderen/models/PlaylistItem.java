package io.zenderen.zenderen.models;

public class PlaylistItem {
    public int id;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String mediaType;
    public String type;
    public String url;
    public boolean checked;
    public boolean editMode;
    public boolean iconShown;
    public boolean secondIconShown;
    public boolean playing;
    public boolean selectable;
    public boolean selected;
}
