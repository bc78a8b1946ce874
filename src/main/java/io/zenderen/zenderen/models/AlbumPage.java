/*
 * Pairs an album summary with an untyped list of its items.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public class AlbumPage extends AlbumDetail {
    public ItemSummary album;
    public ArrayList items;
}
