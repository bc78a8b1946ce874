/*
 * Holds an id, an int category and a data string.
 */
package io.zenderen.zenderen.models;

/** A row of the local record table. */
public class LocalRecord {
    public int id;
    public int category;
    public String data;
}
