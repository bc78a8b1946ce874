/*
 * Paging count and flags with the albums, which JSON reads from the key list.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class PagingState {
    public int totalCount;
    public boolean loaded;
    public boolean hasMore;
    @com.google.gson.annotations.SerializedName("list")
    public ArrayList<SelectableItem> albums;
}
