/*
 * Keeps the album list's view-type tabs in step with the chosen tab. Selecting a tab tints its
 * icon in the app colour, records the tab's value in both the fragment and AppPreferences, and
 * then asks the fragment to apply the view type; unselecting greys the icon again. Reselecting the
 * current tab does nothing.
 */
package listeners;

import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;

import config.AppPreferences;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumListFragment;

/** Kind 3: the album list's view-type tabs; the chosen one is stored, coloured and applied. */
public final class AlbumTabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final AlbumListFragment fragment;

    public AlbumTabListener(int kind, AlbumListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // SRC_IN keeps the drawable's shape and replaces its colours with the given colour, so the
        // icon shows in one flat tint.
        tab.a.setColorFilter(fragment.activity.getColor(R.color.zenderen_color), PorterDuff.Mode.SRC_IN);
        // Both stores are written before applyViewType runs, so the view type is applied after the
        // new choice is recorded.
        fragment.selectedTab = tab.e;
        AppPreferences.albumListTab = tab.e;
        fragment.applyViewType();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.a.setColorFilter(fragment.activity.getColor(R.color.grey4), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
