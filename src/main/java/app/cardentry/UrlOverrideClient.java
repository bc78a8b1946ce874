/*
 * Sends each navigation a WebView attempts to WebDialogFragment.handleDeepLink and returns its
 * boolean as is, so true stops the WebView from loading the URL itself.
 */
package app.cardentry;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {
    public final WebDialogFragment host;

    public UrlOverrideClient(WebDialogFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest.getUrl();
        boolean isMainFrame = webResourceRequest.isForMainFrame();
        WebDialogFragment webDialogFragment = this.host;
        return WebDialogFragment.handleDeepLink(webDialogFragment, url, isMainFrame);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // The String callback carries no frame information, so every URL reaching it is treated as
        // a main-frame load.
        boolean isMainFrame = true;
        WebDialogFragment webDialogFragment = this.host;
        return WebDialogFragment.handleDeepLink(webDialogFragment, uri, isMainFrame);
    }
}
