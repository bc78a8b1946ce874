/*
 * One listener class serves seven main-screen controls, chosen by type. The mini player (0)
 * expands the player with the current play state and returns before the drawer is touched. Every
 * other type first closes the drawer from its start edge, then navigates through the shared
 * FragmentNavigator, sends the logout request, or opens the intro screen for a logged-out member.
 */
package observers;

import android.view.View;

import androidx.core.view.GravityCompat;

import api.ApiService;
import app.callbacks.LogoutObserver;
import config.AppConstants;
import network.ApiClient;

import app.zenderen.callbacks.FragmentNavigator;
import config.AppPreferences;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.PlayItem;
import utils.AppUtils;

/** The main screen's clicks: 0 mini player, 1 inquiry, 2 settings, 3 FAQ, 4 logout, 5 member info, 6 notices. */
public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public ActivityClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // The state value is cast to PlayItem and passed, together with the host's o().z
            // value, to handlePlayerAction.
            AppUtils.handlePlayerAction(activity, "ExpandPlayer", (PlayItem) activity.playerViewModel.getStateLiveData().d(),
                    activity.navHostFragment.o().z);
            return;
        }
        // Because the drawer closes first, it is already shutting when the new screen or request
        // starts.
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
        switch (type) {
            case 1:
                FragmentNavigator.getInstance().navigate(R.id.inquiry_Fragment, null);
                break;
            case 2:
                FragmentNavigator.getInstance().navigate(R.id.setting_Fragment, null);
                break;
            case 3:
                FragmentNavigator.getInstance().navigate(R.id.faq_Fragment, null);
                break;
            case 4:
                // The server ends the session as for the member info screen's logout; the answer clears the device.
                ApiClient.getInstance().create(ApiService.class).logout("FANDING", "a", "1.3.9", AppConstants.appId,
                        AppConstants.appKey, AppConstants.appVersion, com.google.gson.internal.sql.AppHelper.networkType(), A0.MiscHelpers.accessToken())
                        .enqueue(new LogoutObserver(4, activity));
                break;
            case 5:
                if (AppPreferences.isLoggedIn()) {
                    FragmentNavigator.getInstance().navigate(R.id.nav_member_info, null);
                } else {
                    // A logged-out member is sent to the intro activity instead of the member info
                    // screen.
                    MainActivity.startIntroActivity(activity);
                }
                break;
            // Type 6 and any unlisted type land on the notices screen.
            default:
                FragmentNavigator.getInstance().navigate(R.id.notice_Fragment, null);
                break;
        }
    }
}
