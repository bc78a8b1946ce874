/*
 * A list of archive items with a total count.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class ArchivePage {
    public int totalCount;
    public ArrayList<ArchiveItem> list;
}
