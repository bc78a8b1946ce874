/*
 * Passes its item view to RecyclerHolder and adds nothing else.
 */
package recycler;

import android.view.View;

/** RecyclerHolder under another name. */
public abstract class ItemHolder extends RecyclerHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
