/*
 * Keeps its own final reference to the item view, set from the same argument the base ViewHolder
 * receives.
 */
package recycler;

import android.view.View;

/** RecyclerView.ViewHolder under the names the holders call. */
public abstract class RecyclerHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View itemView;

    public RecyclerHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
