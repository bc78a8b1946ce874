/*
 * Refills the fragment's main or middle banner list from a request result and passes a non-empty
 * list to that section's adapter. It then marks the section loaded and has the fragment update its
 * view state.
 */
package ui;

import io.zenderen.zenderen.fragment.ShopMainFragment;
import java.util.ArrayList;

/**
 * The shop's MAIN (0) or MIDDLE (1) banners: they are kept on the fragment and shown by their
 * carousel; a failed request leaves the carousel empty. Either way the section counts as loaded.
 */
public final class ShopBannerObserver implements androidx.lifecycle.Observer {
    public final ShopMainFragment fragment;
    public final int kind;

    public ShopBannerObserver(ShopMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList items = kind == 0 ? fragment.mainItems : fragment.middleItems;
        // The list is cleared in place, so the fragment keeps the same list object; a null value
        // leaves it empty and the adapter is not called.
        items.clear();
        if (value != null) items.addAll((ArrayList) value);
        if (!items.isEmpty()) {
            (kind == 0 ? fragment.mainSectionAdapter : fragment.middleSectionAdapter).setItems(items);
        }
        if (kind == 0) fragment.mainLoaded = true;
        else fragment.middleLoaded = true;
        fragment.updateViewState();
    }
}
