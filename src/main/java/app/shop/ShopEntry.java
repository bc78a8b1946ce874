/*
 * Immutable pair of a section adapter and a position inside it, used to map a merged-list position
 * back to its section.
 */
package app.shop;

/** A position of the shop's merged list: the section adapter it falls in and its place there. */
public class ShopEntry {
    public final Object adapter;
    public final int position;

    public ShopEntry(Object adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
