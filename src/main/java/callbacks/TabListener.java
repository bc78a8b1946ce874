/*
 * onTabSelected sets the pager's current item from the tab's e value and does nothing when the
 * binding is null; unselect and reselect events are ignored.
 */
package callbacks;

import com.google.android.material.tabs.TabLayout;

import io.zenderen.zenderen.fragment.MyAlbumFragment;

/** Kind 5: a tab of my albums was picked, so the pager shows its page. */
public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final MyAlbumFragment fragment;

    public TabListener(int kind, MyAlbumFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Together with the kind 4 branch of PageChangeListener, this keeps the pager and the tabs
        // in step in both directions.
        if (fragment.binding != null) fragment.binding.viewPager.setCurrentItem(tab.e);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
