package app.listeners;

import app.adapter.ShopItemAdapter;
import app.common.SpanLookup;
import app.shop.ShopEntry;
import io.zenderen.zenderen.fragment.ShopMainFragment;

/**
 * Two-column grid. Cells from ShopItemAdapter take one span; every other row takes both.
 */
public final class ShopSpanSizeLookup extends SpanLookup {
    public final ShopMainFragment fragment;

    public ShopSpanSizeLookup(ShopMainFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        ShopEntry item = ShopMainFragment.findItemAt(fragment, position);
        // A position with no entry falls back to full width.
        if (item == null) {
            return 2;
        }
        Object adapter = item.adapter;
        if (adapter instanceof ShopItemAdapter) {
            // items of this adapter take one of the two columns
            return 1;
        } else {
            // everything else spans the full width
            return 2;
        }
    }
}
