/*
 * Inflates the notice layout and hands its web view, loading view and back, forward and refresh
 * buttons to AppUtils.setupWebView, then loads one address. A url argument is loaded as given.
 * Without one, the address is built from AppConstants with app, os, version, lang and type query
 * parameters. destroyView drops the binding, so viewCreated can only run between createView and
 * destroyView.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import app.listeners.BaseFragment;
import bindingutil.BindingInflater;
import config.AppConstants;
import databinding.NoticeBinding;
import io.zenderen.zenderen.R;
import utils.AppUtils;

/**
 * A web page of the main graph: the "url" it is given, or else the service page that its "pagetype"
 * names ("terms", "privacy", "license", or "ZENDEREN" for the company page).
 */
public class WebviewFragment extends BaseFragment {
    public NoticeBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NoticeBinding) BindingInflater.inflate(inflater, R.layout.fragment_notice, container, false);
        return binding.root;
    }

    @Override
    public final void destroyView() {
        called = true;
        binding = null;
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState) {
        AppUtils.setupWebView(activity, binding.webView, binding.loadingView, true, binding.backButton, binding.forwardButton, binding.refreshButton);
        String url = A.getString("url");
        if (url == null) {
            // The terms page is the one that the settings and the drawer call "agreement".
            String pagetype = String.valueOf(A.getString("pagetype"));
            // Any type other than terms is lowercased with Locale.ROOT so the device language
            // cannot change it; ZENDEREN, for example, is sent as type=zenderen.
            url = AppConstants.baseUrl + "customer/terms?app=" + AppConstants.appType + "&os=" + AppConstants.platform + "&version="
                    + AppConstants.appVersion + "&lang=" + AppConstants.language + "&type="
                    + (pagetype.equals("terms") ? "agreement" : pagetype.toLowerCase(Locale.ROOT));
        }
        binding.webView.loadUrl(url);
    }
}
