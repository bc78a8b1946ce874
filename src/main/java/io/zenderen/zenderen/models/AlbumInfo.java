/*
 * Carries only a selection flag, which stays false until set.
 */
package io.zenderen.zenderen.models;

public class AlbumInfo {
    public boolean selected;
}
