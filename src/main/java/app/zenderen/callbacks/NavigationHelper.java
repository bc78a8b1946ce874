/*
 * Wires the main activity's drawer. Logout shows only when AppPreferences reports a login, three
 * buttons get ActivityClickListener with a number each, and the two legal buttons open
 * WebviewActivity on a terms URL. applyProgress slides the bottom bar down by its own height times
 * the player's progress.
 */
package app.zenderen.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.binding.ActivityMainBinding;
import app.viewmodel.TranslationViewModel;

import bindings.FragmentBinding;

import config.AppConstants;
import config.AppPreferences;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;

import observers.ActivityClickListener;

/**
 * The main screen's drawer and bars: the drawer's menu (logout only while logged in), the insets,
 * and the bottom bar sliding away as the video player opens.
 */
public final class NavigationHelper {
    public final TranslationViewModel settingsViewModel;

    public NavigationHelper(TranslationViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
    }

    public final void setupNavigationDrawer(MainActivity activity, FragmentBinding binding) {
        // Read once at setup, so the button's visibility doesn't follow a later login or logout
        // until this runs again.
        binding.logoutButton.setVisibility(AppPreferences.isLoggedIn() ? View.VISIBLE : View.GONE);
        // Each listener gets the activity and a number; what the number selects is decided inside
        // ActivityClickListener.
        binding.logoutButton.setOnClickListener(new ActivityClickListener(activity, 4));
        binding.settingsButton.setOnClickListener(new ActivityClickListener(activity, 2));
        binding.faqButton.setOnClickListener(new ActivityClickListener(activity, 3));
        binding.termsButton.setOnClickListener(new TermsClick(activity, "agreement"));
        binding.privacyButton.setOnClickListener(new TermsClick(activity, "privacy"));
    }

    public final void updateWindowInsets(FragmentBinding binding) {
        // Asks the framework to dispatch insets again, so insets listeners on the root view run
        // anew.
        binding.root.requestApplyInsets();
    }

    /** progress 0 is the mini player, 1 the full player, which covers the bottom bar. */
    public static void applyProgress(ActivityMainBinding binding, float progress, boolean animate) {
        // Example: a 56 px bar at progress 0.5 moves 28 px down; at 1 it sits fully below its
        // resting place.
        binding.bottomNavigation.setTranslationY(progress * binding.bottomNavigation.getHeight());
    }

    public final void navigate(Activity activity, int destinationId) {
        // Goes through the shared FragmentNavigator with no arguments, so its navController must
        // be set.
        FragmentNavigator.getInstance().navigate(destinationId, null);
    }

    /** A terms page of the drawer, shown in the web view screen. */
    public static final class TermsClick implements View.OnClickListener {
        public final Activity activity;
        public final String type;

        public TermsClick(Activity activity, String type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, WebviewActivity.class);
            // The URL is baseUrl plus a fixed query carrying the app language and the page type,
            // e.g. type "privacy".
            intent.putExtra("url", AppConstants.baseUrl + "customer/terms?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language + "&type=" + type);
            // WebviewActivity reads these extras: no close button, header shown.
            intent.putExtra("show_close", false);
            intent.putExtra("show_header", true);
            activity.startActivity(intent);
        }
    }
}
