/*
 * Two untyped lists with from and to positions.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class PlaylistChangeEvent {
    public ArrayList items;
    public ArrayList newPlaylist;
    public int from;
    public int to;
}
