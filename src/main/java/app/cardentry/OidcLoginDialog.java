package app.cardentry;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.observers.ResponseObserver;
import app.viewmodel.AuthViewModel;
import api.ApiResponse;
import app.base.AppCompatActivityBase;
import sheet.BaseDialogFragment;
import utils.AppUtils;
import logging.AppLogger;
import device.DeviceInfo;
import app.lifecycle.ViewModelLookup;
import app.reflect.ClassRef;
import app.reflect.ClassRefs;
import com.google.gson.Gson;
import com.google.gson.internal.sql.a_2;
import io.zenderen.zenderen.activity.MainActivity;

import java.security.SecureRandom;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import io.zenderen.zenderen.R;

/**
 * Login dialog hosting a WebView; the host activity gets the login result in onResume, once
 * authResponse has been set.
 */
public class OidcLoginDialog extends BaseDialogFragment {
    public View rootView;
    public DismissListener dismissListener;
    public ResponseObserver loginObserver;
    public ResponseObserver profileObserver;
    public String accessToken;
    public ApiResponse authResponse;
    public String authState;

    @Override
    public void onAttach(AppCompatActivityBase activity) {
        super.onAttach(activity);
        // The host activity must implement DismissListener. Any other host makes attaching throw,
        // so this dialog can only be shown from such an activity.
        if (activity instanceof DismissListener) {
            dismissListener = (DismissListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement DismissListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_oidc_login, container, false);
        // Resolve the AuthViewModel from this fragment's ViewModelStore under the default key
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelLookup viewModelLookup = DeviceInfo.createViewModelProvider(factory, "factory", viewModelStore, factory, getDefaultViewModelCreationExtras());
        ClassRef viewModelClass = ClassRefs.of(AuthViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no store key can be built for
        // them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key is the one ViewModelProvider uses by default, so this returns the same
        // AuthViewModel instance as a plain get(Class) on this store.
        AuthViewModel authViewModel = (AuthViewModel) viewModelLookup.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        WebView webView = rootView.findViewById(R.id.web_view);
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);

        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = a_2.L(requireContext(), false);
        webView.setLayoutParams(layoutParams);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Fixing text zoom at 100 keeps the system font scale from resizing the login page.
        webView.getSettings().setTextZoom(100);
        // Start the login page without any previous session cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();

        // A new random state for each login; the callback is taken only when it brings this state
        // back.
        byte[] stateBytes = new byte[32];
        new SecureRandom().nextBytes(stateBytes);
        authState = Base64.encodeToString(stateBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        webView.setWebViewClient(new OidcWebViewClient(this, progressBar, webView, authViewModel, 1));

        webView.loadUrl("https://login.example/oidc/auth?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Fapp.example%2Fpopup%2Fcallback&scope=openid&state=" + authState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either observer may still be null if it was never subscribed.
        if (loginObserver != null) {
            loginObserver.dispose();
        }
        if (profileObserver != null) {
            profileObserver.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the null check in onResume keeps results from reaching a detached
        // activity.
        dismissListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (authResponse != null && dismissListener != null) {
            try {
                // A success without "email" still goes on to the host, with an empty email.
                JSONObject loginData = new JSONObject(new Gson().toJson(authResponse.getData()));
                if (AppUtils.isSuccess(authResponse)) {
                    ((MainActivity) dismissListener).handleLoginResult(authResponse.getCode(), accessToken, loginData.optString("email"));
                } else {
                    String responseType = authResponse.getCode();
                    // Only codes "01" and "02" are handled; any other failure code does nothing.
                    switch (responseType) {
                        case "01":
                            a_2.j0(requireContext(), authResponse.getMessage());
                            break;
                        case "02":
                            ((MainActivity) dismissListener).handleLoginResult(authResponse.getCode(), accessToken, "");
                            break;
                    }
                }
            } catch (JSONException e) {
                String excMsg = e.getMessage();
                // If the exception has no message, this throws NullPointerException, which is not
                // caught here.
                Objects.requireNonNull(excMsg);
                AppLogger.error(excMsg);
            }
            // Handled once: a later resume does not deliver the same result again.
            authResponse = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(2, this));
        return dialog;
    }
}
