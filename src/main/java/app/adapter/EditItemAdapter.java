/*
 * Holds the public items list; refresh() only calls g(), so replacing items and calling it are two
 * separate steps.
 */
package app.adapter;

import java.util.ArrayList;

/** An album's editable track list; the edit screen replaces items and refreshes it page by page. */
public abstract class EditItemAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public ArrayList items;

    public final void refresh() {
        g();
    }
}
