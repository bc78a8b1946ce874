/*
 * Registered enabled through super(true). Its a method moves the WebView back a page when it has
 * history; otherwise, including when webView is null, it calls the fragment's b0.
 */
package app.observers;

import androidx.activity.OnBackPressedCallback;

import app.cardentry.WebDialogFragment;

/** Back in the web sheet goes back a page, and closes the sheet on its first page. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final WebDialogFragment fragment;

    public BackPressCallback(int kind, WebDialogFragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (fragment.webView != null && fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            fragment.b0();
        }
    }
}
