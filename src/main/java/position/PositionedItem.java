/*
 * Passes the section and position to ShopEntry in that order, the reverse of its own argument
 * order.
 */
package position;

import app.shop.ShopEntry;
import recycler.Section;

/** A position of the shop's merged list found in one of its sections (ConcatAdapter's wrapper and local position). */
public final class PositionedItem extends ShopEntry {
    public PositionedItem(int position, int count, Section section) {
        super(section, position);
    }
}
