/*
 * An album id with its like and play counts and its update time as text.
 */
package io.zenderen.zenderen.models;

public class PendingAlbumUpdate {
    public int albumId;
    public int likeCount;
    public int playCount;
    public String updatedAt;
}
