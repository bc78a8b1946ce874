/*
 * Tints the archive list's tab icons by selection state and refreshes the list whenever a tab
 * becomes selected. Reselecting the current tab does nothing.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;

import io.zenderen.zenderen.fragment.ArchiveListFragment;
import util.NMZUtil;
import io.zenderen.zenderen.R;

/** Kind 3: the archive list's view tabs (list, grid); the chosen tab is tinted and its list shown. */
public final class ArchiveTabListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final ArchiveListFragment fragment;

    public ArchiveTabListener(int kind, ArchiveListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        NMZUtil.setTintColor(R.color.tab_selected, fragment.activity, tab.a);
        // The list refresh follows the tint, so the newly chosen tab is already marked when the
        // list changes.
        fragment.refreshList(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        NMZUtil.setTintColor(R.color.tab_unselected, fragment.activity, tab.a);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
