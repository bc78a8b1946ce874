/*
 * Holds an artist's number, name and image.
 */
package io.zenderen.zenderen.models;

public class ArchiveFilter {
    public String artistName;
    public String imageUrl;
    public int artistNo;
}
