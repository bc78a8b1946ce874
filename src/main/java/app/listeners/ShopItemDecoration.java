/*
 * Sets horizontal gaps around product cards so that two columns get even spacing. Rows from other
 * adapters, and views without an adapter position, get no offsets.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ShopItemAdapter;
import app.shop.ShopEntry;
import io.zenderen.zenderen.fragment.ShopMainFragment;

public final class ShopItemDecoration extends RecyclerView.ItemDecoration {
    public final ShopMainFragment fragment;
    public final int spacing;

    public ShopItemDecoration(ShopMainFragment fragment, int spacing) {
        this.fragment = fragment;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int bridgePosition = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, as for a view being removed, and no offsets are set for
        // it.
        if (bridgePosition != -1) {
            ShopEntry item = ShopMainFragment.findItemAt(fragment, bridgePosition);
            if (item == null) {
                return;
            }
            Object adapter = item.adapter;
            if (adapter instanceof ShopItemAdapter) {
                // Even positions fall in the left column. With a spacing of 16, column 0 gets left
                // 16 and right 8, and column 1 gets left 8 and right 16, so the outer edges are 16
                // and the gap between the cards adds up to 16.
                int column = item.position % 2;
                outRect.left = spacing - column * spacing / 2;
                outRect.right = (column + 1) * spacing / 2;
                outRect.top = 0;
                outRect.bottom = 0;
            }
        }
    }
}
