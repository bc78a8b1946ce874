/*
 * Callback for index changes, old to new, and for ItemSummary selections.
 */
package app.cardentry;

import io.zenderen.zenderen.models.ItemSummary;

public interface SelectionCallback {
    void onItemChanged(int oldIndex, int newIndex);

    void onItemSelected(ItemSummary item);
}
