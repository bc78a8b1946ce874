/*
 * A single changed flag, which stays false until set.
 */
package io.zenderen.zenderen.models;

public class MyAlbumState {
    public boolean changed;
}
