/*
 * One class serves two pagers: the constructor chosen sets kind and what target holds, and
 * onPageSelected branches on kind.
 */
package callbacks;

import android.view.View;

import bindings.FragmentBinding;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MyAlbumFragment;

/**
 * A page was selected. On the main pager the bottom item at that place is marked selected; on the
 * my-album pager (kind 4) the tab of that page is selected.
 */
public final class PageChangeListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;
    public final FragmentBinding binding;

    /**
     * Fixes kind at 0, so a listener built here always takes the bottom bar path below.
     */
    public PageChangeListener(MainActivity activity, FragmentBinding binding) {
        this.kind = 0;
        this.target = activity;
        this.binding = binding;
    }

    public PageChangeListener(int kind, MyAlbumFragment fragment) {
        this.kind = kind;
        this.target = fragment;
        this.binding = null;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 4) {
            MyAlbumFragment fragment = (MyAlbumFragment) target;
            // Checking the position first means a page that already matches the selected tab
            // changes nothing, which keeps this and TabListener from re-triggering each other.
            if (fragment.binding != null && fragment.binding.tabLayout.getSelectedTabPosition() != position) {
                fragment.binding.tabLayout.i(position).a();
            }
            return;
        }
        for (int i = 0; i < binding.bottomNavigation.getChildCount(); i++) {
            View item = binding.bottomNavigation.getChildAt(i);
            // Selection follows child order, so page 2 marks the third child whatever its id;
            // unlike DestinationChangeListener, selectedItemId is left unchanged.
            item.setSelected(i == position);
        }
    }
}
