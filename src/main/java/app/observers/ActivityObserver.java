/*
 * Serves as the main activity's LiveData observer, with the stored kind choosing what a new value
 * does: show or hide the bottom bar, rebuild the drawer, track the current play item and the mini
 * player, or pass a record change on to the shown player screen. The value's type depends on the
 * kind.
 */
package app.observers;

import android.view.View;

import app.listeners.ToolbarFragment;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.ToggleSetting;

/**
 * The main screen's observers. kind 0: the bottom bar shows or hides with the toggle setting;
 * 1: the member info arrived, so the drawer is set up again; 2: the player state, shown by the
 * mini player; 3: synced records reach the screen on show.
 */
public final class ActivityObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;
    public final int kind;

    public ActivityObserver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The value must be a ToggleSetting; false sets GONE, so the bar takes no space.
                activity.binding.bottomNavigation.setVisibility(((ToggleSetting) value).value ? View.VISIBLE : View.GONE);
                return;
            case 1:
                // The value is ignored; only its arrival matters.
                activity.navigationHelper.setupNavigationDrawer(activity, activity.binding);
                return;
            case 2:
                // A null play item hides the mini player, and refreshInsets runs after the
                // visibility changes.
                activity.currentPlayItem = (PlayItem) value;
                activity.binding.miniPlayer.setVisibility(value != null ? View.VISIBLE : View.GONE);
                activity.refreshInsets();
                return;
            default: {
                // Only a shown screen that is a ToolbarFragment is told; any other screen skips
                // the change.
                Object fragment = activity.navHostFragment.o().z;
                if (fragment instanceof ToolbarFragment) {
                    ((ToolbarFragment) fragment).onRecordChanged();
                }
            }
        }
    }
}
