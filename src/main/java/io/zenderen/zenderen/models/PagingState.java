package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class PagingState {
    public int totalCount;
    public boolean loaded;
    public boolean hasMore;
    public ArrayList albums;
}
