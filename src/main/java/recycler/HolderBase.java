/*
 * Only passes the item view to RecyclerHolder's constructor.
 */
package recycler;

import android.view.View;

/** RecyclerHolder under another name. */
public abstract class HolderBase extends RecyclerHolder {
    public HolderBase(View itemView) {
        super(itemView);
    }
}
