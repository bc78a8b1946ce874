/*
 * Bottom sheet that hosts a WebView running an OAuth authorization-code login. D builds an
 * AuthViewModel, sizes the WebView, derives a Base64 client credential string and a random state
 * value, and then loads the authorization page. It hands the credential, view model and progress
 * bar to OAuthWebViewClient before that load. B requires the host to implement
 * OnUserSelectedListener and keeps it in listener until G clears it, and E disposes loginObserver
 * if one was set.
 */
package app.cardentry;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import session.DeviceInfo;
import app.observers.ResponseObserver;
import app.viewmodel.AuthViewModel;

import io.zenderen.zenderen.R;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class OAuthLoginDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public View rootView;
    public OnUserSelectedListener listener;
    public ResponseObserver loginObserver;
    /**
     * Random value sent as the state parameter; a new one is generated each time D builds the
     * view.
     */
    public String authState;

    @Override
    public final void B(androidx.appcompat.app.AppCompatActivity context) {
        super.B(context);
        if (context instanceof OnUserSelectedListener) {
            listener = (OnUserSelectedListener) context;
        } else {
            // A host without OnUserSelectedListener fails here with RuntimeException, so listener
            // is never left null after this method returns normally.
            throw new RuntimeException(context.toString() + " must implement DismissListener");
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.oauth_login, container, false);

        ViewModelStore store = g();
        ViewModelProvider.Factory factory = c();
        v6.p_2 provider = DeviceInfo.createViewModelProvider(factory, "factory", store, factory, d());
        j8.d_2 modelClass = j8.q_2.a(AuthViewModel.class);
        String className = modelClass.b();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        AuthViewModel viewModel = (AuthViewModel) provider.g(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        WebView webView = (WebView) rootView.findViewById(R.id.loginWebView);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        // The height is written back through setLayoutParams, because changing the returned params
        // object alone does not request a new layout.
        layoutParams.height = com.google.gson.internal.sql.AppHelper.screenHeight(n(), false);
        webView.setLayoutParams(layoutParams);

        String realId = "YOUR_CLIENT_ID";
        String realPassword = "YOUR_CLIENT_SECRET";
        // The id and secret, joined with a colon and encoded as UTF-8 and then Base64, form the
        // value passed to OAuthWebViewClient. NO_WRAP keeps it on a single line, as a header value
        // requires.
        String realAuthHeader = Base64.encodeToString((realId + ":" + realPassword).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        byte[] stateBytes = new byte[32];
        new SecureRandom().nextBytes(stateBytes);
        // 32 random bytes encode to 43 URL-safe characters with no padding, so the value goes into
        // the query string without escaping.
        authState = Base64.encodeToString(stateBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Zoom is disabled and text zoom is fixed at 100 percent, so the system font scale does
        // not resize the login page.
        webSettings.setTextZoom(100);

        webView.setWebViewClient(new OAuthWebViewClient(this, progressBar, webView, viewModel, realAuthHeader));

        // The query carries the client id, the code response type, the redirect address, the
        // scope, the state and a reauthentication flag; none of the values are URL-encoded here.
        webView.loadUrl("https://auth.smtown.com/oauth/authorize"
                + "?client_id=" + realId
                + "&response_type=code"
                + "&redirect_uri=https://albumapp.example/popup/callback"
                + "&scope=profile.info"
                + "&state=" + authState
                + "&reauthenticate=true");

        return rootView;
    }

    @Override
    public final void E() {
        super.E();
        // loginObserver starts null, so disposal runs only once it has been assigned.
        if (loginObserver != null) loginObserver.dispose();
    }

    @Override
    public final void G() {
        super.G();
        // Drops the reference to the host that B stored.
        listener = null;
    }

    @Override
    public final Dialog e0(Bundle savedInstanceState) {
        Dialog dialog = super.e0(savedInstanceState);
        // A SheetShowListener of kind 6 holding this dialog runs when the sheet is shown.
        dialog.setOnShowListener(new SheetShowListener(6, this));
        return dialog;
    }

}
