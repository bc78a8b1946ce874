/*
 * onPageStarted and onPageFinished show and hide the progress bar. onPageFinished also matches
 * only the path, on any host, and passes the Uri to onCallback, which subclasses may replace.
 * onCallback flattens the query into JSON and parses it with Gson, which maps query names to the
 * response classes' fields.
 */
package app.cardentry;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import api.AuthTokenResponse;
import api.TokenDataResponse;

import app.observers.ResponseObserver;
import app.viewmodel.AuthViewModel;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * A login page in a web view. When the page comes back to the app's "/popup/callback" address,
 * its query carries the login result, which goes on to the host's next step: kind 0 (the sign-in
 * sheet) reads a token for the account lookup, kind 2 (the login dialog) the access token data.
 */
public class LoginWebViewClient extends WebViewClient {
    public final Object host;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final AuthViewModel viewModel;
    public final int kind;

    public LoginWebViewClient(Object host, ProgressBar progressBar, WebView webView, AuthViewModel viewModel, int kind) {
        this.host = host;
        this.progressBar = progressBar;
        this.webView = webView;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
        Uri uri = Uri.parse(url);
        if ("/popup/callback".equals(uri.getPath())) {
            onCallback(uri);
        }
    }

    public void onCallback(Uri uri) {
        JSONObject params = new JSONObject();
        try {
            // Every value is stored as a string; for a repeated name, getQueryParameter gives the
            // first value.
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            if (kind == 2) {
                // Example: the query a=1&b=x becomes {"a":"1","b":"x"}, and kind 2 parses it
                // wrapped as {"data":{...}}; any kind other than 2 parses the flat object instead.
                TokenDataResponse tokens = new Gson().fromJson(new JSONObject().put("data", params).toString(), TokenDataResponse.class);
                ResponseObserver observer = new ResponseObserver(9, this);
                ((LoginWebDialog) host).observer = observer;
                observer.onSuccess(tokens);
            } else {
                new ResponseObserver(6, this).onSuccess(new Gson().fromJson(params.toString(), AuthTokenResponse.class));
            }
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
