/*
 * Binds exactly like ItemAdapter, then sets the cell's direction from gridMode: vertical for grid
 * cells, horizontal for rows.
 */
package adapters;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** The products of a shop category, as grid cells or (gridMode false) as rows. */
public final class ProductAdapter extends ItemAdapter {
    public boolean gridMode = true;

    public ProductAdapter(Activity activity, ArrayList items, Object fragment) {
        super(activity, items, fragment);
    }

    @Override
    public void n(Cell holder, int position) {
        // The orientation is reset on every bind, so recycled cells always follow the current
        // gridMode.
        super.n(holder, position);
        ((LinearLayout) holder.itemView).setOrientation(gridMode ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }
}
