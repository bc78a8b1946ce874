/*
 * Implemented by the host; onItemDismiss receives the chosen SearchResultItem.
 */
package cardentry;

import io.zenderen.zenderen.models.SearchResultItem;

/** The host told of a search result chosen in a card dialog. */
public interface CardActionListener {
    void onItemDismiss(SearchResultItem item);
}
