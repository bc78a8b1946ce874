/*
 * Sets selected to true on each ItemSummary passed in and never clears it, so earlier selections
 * stay set when it runs over a list.
 */
package app.observers;

import io.zenderen.zenderen.models.ItemSummary;

import java.util.function.Consumer;

/** Marks an album the card was just added to. */
public final class ItemUpdater implements Consumer {
    public final int kind;

    public ItemUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        ((ItemSummary) item).selected = true;
    }
}
