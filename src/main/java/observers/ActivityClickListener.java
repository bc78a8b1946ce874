package observers;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.zenderen.callbacks.FragmentNavigator;
import config.AppPreferences;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.PlayItem;
import utils.AppUtils;

/** The main screen's clicks: 0 mini player, 1 inquiry, 2 settings, 3 FAQ, 4 logout, 5 profile, 6 notices. */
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
            AppUtils.handlePlayerAction(activity, "ExpandPlayer", (PlayItem) activity.playerViewModel.getStateLiveData().d(),
                    activity.navHostFragment.o().z);
            return;
        }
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
                AppPreferences.clearLogin();
                AppPreferences.clearMember();
                activity.appController.resetSession();
                activity.navigationHelper.setupNavigationDrawer(activity, activity.binding);
                break;
            case 5:
                if (AppPreferences.isLoggedIn()) {
                    FragmentNavigator.getInstance().navigate(R.id.nav_my, null);
                } else {
                    MainActivity.startIntroActivity(activity);
                }
                break;
            default:
                FragmentNavigator.getInstance().navigate(R.id.notice_Fragment, null);
                break;
        }
    }
}
