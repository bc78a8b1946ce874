/*
 * Shows the login page in a bottom sheet: B keeps the host as the dismiss listener, D builds the
 * web view and gives its page events to a LoginWebViewClient of kind 0, and e0 takes the dialog
 * from super.e0 and attaches a SheetShowListener of kind 1. dismissSheet closes the sheet through
 * b0.
 */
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
import androidx.lifecycle.g0_2;

import app.viewmodel.AuthViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import config.AppConstants;
import io.zenderen.zenderen.R;

/**
 * The sign-in sheet: the login page in a web view; the member it signs in is handed to the host
 * (a SearchResultDismissListener) and the sheet closes.
 */
public class LoginSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public FrameLayout frame;
    public BottomSheetBehavior behavior;
    public SearchResultDismissListener dismissListener;

    @Override
    public void B(androidx.appcompat.app.AppCompatActivity context) {
        // The cast fails with ClassCastException if the host does not implement
        // SearchResultDismissListener.
        dismissListener = (SearchResultDismissListener) context;
    }

    @Override
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_login_web, container, false);
        WebView webView = root.findViewById(R.id.web_view);
        ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        AuthViewModel viewModel = new ViewModelProvider((g0_2) S()).get(AuthViewModel.class);
        // Scripts and DOM storage are switched on before loadUrl, so the first page load already
        // has them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new LoginWebViewClient(this, progressBar, webView, viewModel, 0));
        // The redirect address is percent-encoded so it travels as one query value; its path is
        // the one LoginWebViewClient watches for.
        webView.loadUrl(AppConstants.LOGIN_URL + "?clientId=" + AppConstants.CLIENT_ID + "&redirectUri=https%3A%2F%2Fservice.example%2Fpopup%2Fcallback");
        return root;
    }

    @Override
    public Dialog e0(Bundle savedInstanceState) {
        Dialog dialog = super.e0(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener(1, this));
        return dialog;
    }

    public final void dismissSheet() {
        b0();
    }
}
