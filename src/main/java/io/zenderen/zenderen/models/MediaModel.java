/*
 * An id with a live flag.
 */
package io.zenderen.zenderen.models;

public class MediaModel {
    public int id;
    public boolean isLive;
}
