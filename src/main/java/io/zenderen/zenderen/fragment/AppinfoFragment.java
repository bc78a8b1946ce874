/*
 * Shows the app information menu. The terms, privacy and license rows open an info page, the
 * version text is set, and the upgrade row is enabled only when a new version is flagged and the
 * server is not the dev server. Every row uses AppInfoClickListener built with this fragment and a
 * distinct code. openInfoPage builds the arguments for the info page and navigates to it through
 * the shared FragmentNavigator.
 */
package io.zenderen.zenderen.fragment;

import config.AppPreferences;

import databinding.AppinfoBinding;

import support.AppInfoClickListener;
import app.listeners.BaseFragment;

import app.zenderen.callbacks.FragmentNavigator;

import bindingutil.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.R;

public class AppinfoFragment extends BaseFragment {
    public AppinfoBinding binding;

    /**
     * The pagetype string is passed through unchanged, and fromMenu is always true from this entry
     * point.
     */
    public static void openInfoPage(String pagetype) {
        Bundle bundle = new Bundle();
        bundle.putString("pagetype", pagetype);
        bundle.putBoolean("fromMenu", true);

        FragmentNavigator.getInstance().navigate(R.id.actionAppInfoFragmentToAppInfoPageFragment, bundle);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AppinfoBinding) BindingInflater.inflate(inflater, R.layout.fragment_appinfo, container, false);
        return binding.root;
    }

    @Override
    public final void destroyView() {
        called = true;

        binding = null;
    }

    @Override
    public final void resume() {
        called = true;
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState){
        // Each row gets the same listener type with its own code: 0 terms, 1 privacy, 2 license,
        // and 3 for the upgrade row below.
        binding.termsLayout.setOnClickListener(new AppInfoClickListener(this, 0));

        binding.privacyLayout.setOnClickListener(new AppInfoClickListener(this, 1));

        binding.licenseLayout.setOnClickListener(new AppInfoClickListener(this, 2));

        binding.versionTextView.setText("1.3.9");

        // On the "Zenderen(Dev)" server the upgrade row is never clickable. Elsewhere it becomes
        // clickable and gets a listener only when newVersion is set.
        if(resources().getString(R.string.server_name).equals("Zenderen(Dev)")) {
            binding.upgradeLayout.setClickable(false);
            binding.upgradeTextView.setText(resources().getString(R.string.app_upgrade_text_ready));
        }
        else {
            if(AppPreferences.getInstance().newVersion) {
                binding.upgradeLayout.setClickable(true);
                binding.upgradeTextView.setText(resources().getString(R.string.app_upgrade_text_new));

                // The new badge and upgrade icon are only made visible here; on the other paths
                // they keep their layout visibility.
                binding.newBadgeView.setVisibility(View.VISIBLE);
                binding.upgradeIconView.setVisibility(View.VISIBLE);

                binding.upgradeLayout.setOnClickListener(new AppInfoClickListener(this, 3));
            } else {
                binding.upgradeLayout.setClickable(false);
                binding.upgradeTextView.setText(resources().getString(R.string.app_upgrade_text_current));
            }
        }
    }
}
