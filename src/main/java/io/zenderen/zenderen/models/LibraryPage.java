/*
 * A page of library items with a total and a flag saying whether more exist.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class LibraryPage {
    public int total;
    public boolean isMore;
    public ArrayList items;
}
