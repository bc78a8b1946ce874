package app.cardentry;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.sql.a_2;

import app.observers.ResponseObserver;
import app.viewmodel.AuthViewModel;
import app.base.AppCompatActivityBase;
import config.AppConstants;
import kotlinsupport.ClassRef;
import kotlinsupport.ReflectionHelper;
import provider.ViewModelStoreProvider;
import sheet.BaseDialogFragment;
import support.ProviderBuilder;
import io.zenderen.zenderen.R;

/**
 * Bottom-sheet dialog showing the login page in a WebView. The host activity must implement
 * DismissListener.
 */
public class LoginWebDialog extends BaseDialogFragment {
    public ResponseObserver observer;

    public FrameLayout container;
    public BottomSheetBehavior sheetBehavior;

    public DismissListener dismissListener;
    public View rootView;

    @Override
    public void onAttach(final AppCompatActivityBase activity) {
        super.onAttach(activity);
        // Fails on attach, so a host without the callback is caught before any view is built.
        if (activity instanceof DismissListener)
            dismissListener = (DismissListener) activity;
        else
            throw new RuntimeException(activity.toString() + " must implement DismissListener");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_login_web, container, false);

        // View model scoped to this dialog
        final ViewModelStore store = getViewModelStore();
        final ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        final ViewModelStoreProvider provider = ProviderBuilder.create(factory, "factory", store, factory, getDefaultViewModelCreationExtras());
        final ClassRef classRef = ReflectionHelper.classOf(AuthViewModel.class);
        final String className = classRef.getQualifiedName();
        // Local and anonymous classes have no qualified name, and the default key below needs one.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key format as ViewModelProvider's default get(), so a default lookup in
        // this store returns this instance.
        final AuthViewModel viewModel = (AuthViewModel) provider.getViewModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        final WebView webview = rootView.findViewById(R.id.web_view);
        final ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);

        ViewGroup.LayoutParams layoutParams2 = webview.getLayoutParams();
        layoutParams2.height = a_2.L(getHostActivity(), false);
        webview.setLayoutParams(layoutParams2);

        // Replaces the WebView's own user agent with a fixed mobile one.
        webview.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 9; SM-G950N) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.93 Mobile Safari/537.36");
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Lets page script open windows without a user gesture.
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);

        // Locks text at 100% so the system font-size setting does not rescale the page.
        webview.getSettings().setTextZoom(100);

        webview.setWebViewClient(new LoginWebViewClient(this,progressBar,webview,viewModel,2));
        // The redirect URI is already percent-encoded and must stay so, or its ':' and '/' would
        // go raw into the query.
        webview.loadUrl( AppConstants.LOGIN_URL + "?clientId=" + AppConstants.CLIENT_ID + "&redirectUri=https%3A%2F%2Fservice.example%2Fpopup%2Fcallback");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null check, since observer may never have been set.
        if (observer != null) {
            observer.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached dialog does not keep it.
        dismissListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(3, this));
        return dialog;
    }


}
