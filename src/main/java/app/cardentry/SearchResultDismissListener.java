/*
 * Each default method forwards to the other, so a screen that overrides either one answers calls
 * made through both.
 */
package app.cardentry;

import io.zenderen.zenderen.models.SearchResultItem;

/** Told the member picked by a sign-in sheet; a screen implements one of the two names. */
public interface SearchResultDismissListener {
    default void onDismiss(SearchResultItem item) {
        onItemDismiss(item);
    }

    default void onItemDismiss(SearchResultItem item) {
        onDismiss(item);
    }
}
