/*
 * An untyped list of bookmarks with its total count.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class BookmarkResult {
    public int totalCount;
    public ArrayList items;
}
