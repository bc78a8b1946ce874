/*
 * Switches the drawer's lock mode on each open and close, and ignores slide and state events.
 */
package callbacks;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import bindings.FragmentBinding;

/** The drawer opens only from code: while open it can be swiped shut, once shut it is locked again. */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final FragmentBinding binding;

    public DrawerStateListener(FragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // onDrawerOpened comes once the drawer has settled fully open, so the swipe is allowed
        // just while the drawer is open.
        binding.drawerLayout.setDrawerLockMode(0);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        binding.drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
