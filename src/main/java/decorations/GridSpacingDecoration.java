/*
 * Gives every RecyclerView cell the same margin on all four sides.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of the archive grid: half the gap on every side of each cell. */
public final class GridSpacingDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The halving is integer division. Spacing 16 gives 8 per side, so neighbours sit 16 apart
        // and outer cells sit 8 from the edge. An odd value of 9 gives 4 per side, or 8 between
        // cells.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
