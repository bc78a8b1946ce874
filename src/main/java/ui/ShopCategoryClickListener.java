/*
 * Each instance is bound to one fragment and one kind, and onClick reads the fragment's isGridView
 * flag, so toggleLayout must keep that flag in step with the layout on screen.
 */
package ui;

import android.view.View;
import config.AppPreferences;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;

/** The product list's buttons: 0 grid and 1 list view (each switches only when not already shown), 2 the sort sheet. */
public final class ShopCategoryClickListener implements View.OnClickListener {
    public final ShopCategoryProductFragment fragment;
    public final int kind;

    public ShopCategoryClickListener(ShopCategoryProductFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (!fragment.isGridView) fragment.toggleLayout();
                return;
            case 1:
                if (fragment.isGridView) fragment.toggleLayout();
                return;
            default:
                // The current sort field's position in sortLabelKeys picks the bold row; a field
                // missing from the list gives -1, so no row is bold. Passing the fragment sends
                // the pick to its sort branch.
                UiHelper.showSortSheet(fragment.activity, ShopCategoryProductFragment.sortLabelTexts,
                        ShopCategoryProductFragment.sortLabelKeys.indexOf(AppPreferences.getInstance().sortField), fragment);
        }
    }
}
