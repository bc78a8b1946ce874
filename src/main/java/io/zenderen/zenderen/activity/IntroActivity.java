/*
 * Inflates the intro layout, takes the navigator from the nav host fragment and keeps it in static
 * fields where the screens can reach it. On a fresh start that carries the join extra, it
 * navigates straight to the first join step.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.observers.BaseActivity;
import databinding.BindingInflater;
import databinding.IntroBinding;
import io.zenderen.zenderen.R;
import navigation.IntroNavigator;

/**
 * Hosts the login, join and reset-password screens (graph of nav_host_fragment). It finishes with
 * 5000 once a member has logged in. Started with "ldh_user_no", it opens the join screen with
 * the extras as arguments.
 */
public class IntroActivity extends BaseActivity {
    /** The controller of the running intro screens; both names are read by the screens' callbacks. */
    public static IntroNavigator navigator;
    public static IntroNavigator navController;
    public IntroBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (IntroBinding) BindingInflater.setContentView(this, R.layout.activity_intro);
        NavHostFragment host = (NavHostFragment) r().D(R.id.nav_host_fragment);
        navigator = host.b0();
        // Both fields hold the same navigator and are reassigned on every onCreate, so they point
        // at the latest instance's navigator.
        navController = navigator;
        // Checked only on a fresh creation: after a recreation the saved state is non-null and the
        // join navigation is not repeated. The whole extras bundle becomes the join screen's
        // arguments.
        if (savedInstanceState == null && getIntent().hasExtra("ldh_user_no")) {
            navigator.navigate(R.id.joinFragment01, getIntent().getExtras(), null);
        }
    }
}
