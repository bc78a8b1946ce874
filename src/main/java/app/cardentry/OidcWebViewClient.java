/*
 * Keeps the parent's progress bar handling but replaces onCallback, so no kind 6 or 9 observer is
 * used here. The token request runs on the io scheduler, and its result is delivered on the main
 * thread.
 */
package app.cardentry;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.ProgressBar;

import api.OAuthApi;

import app.observers.ResponseObserver;
import app.viewmodel.AuthViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The OpenID login page: the code the callback brings is traded for an ID token (ResponseObserver kind 8). */
public final class OidcWebViewClient extends LoginWebViewClient {
    public OidcWebViewClient(OidcLoginDialog host, ProgressBar progressBar, WebView webView, AuthViewModel viewModel, int kind) {
        super(host, progressBar, webView, viewModel, kind);
    }

    @Override
    public void onCallback(Uri uri) {
        String code = uri.getQueryParameter("code");
        // Only a callback that brings back the state this login sent is traded.
        if (code == null || !((OidcLoginDialog) host).authState.equals(uri.getQueryParameter("state"))) {
            return;
        }
        // This kind 8 observer receives the token response, and the same object is then stored on
        // the host.
        ResponseObserver observer = new ResponseObserver(8, this);
        ((OAuthApi) viewModel.repository.oauthApi)
                .requestIdToken(code, "authorization_code", "https://app.example/popup/callback")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        ((OidcLoginDialog) host).loginObserver = observer;
    }
}
