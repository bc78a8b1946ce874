package io.zenderen.zenderen.models;

public class PlaylistSong {
    public int songNo;
    public boolean checked;
    public boolean editMode;
}
