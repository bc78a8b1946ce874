/*
 * Holds a track's title, subtitle, cover address and two display flags.
 */
package io.zenderen.zenderen.models;

public class TrackModel {
    public String title;
    public String subtitle;
    public String coverUrl;
    public boolean primaryFlag;
    public boolean secondaryFlag;
}
