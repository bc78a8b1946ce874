/*
 * Wraps a FragmentManager so that ScreenTransaction can start a transaction from it.
 */
package app.navigation;

import androidx.fragment.app.FragmentManager;

/** The activity's fragment manager, for adding screens through a ScreenTransaction. */
public final class ScreenManager {
    public final FragmentManager fragmentManager;

    public ScreenManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
