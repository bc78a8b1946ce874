/*
 * A total with an untyped list of albums.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class PageInfo {
    public int total;
    public ArrayList albums;
}
