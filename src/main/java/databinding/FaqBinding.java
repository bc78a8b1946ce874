/*
 * Binds a screen built around a WebView, with back, forward and home controls, a progress view and
 * the web view itself, all found by id once.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import io.zenderen.zenderen.R;

public class FaqBinding extends androidx.databinding.ViewDataBinding {
    public final View backButton;
    public final View forwardButton;
    public final View homeButton;
    public final View progressView;
    public final View root;
    /**
     * Typed as WebView, so navigation calls need no cast.
     */
    public final WebView webView;

    public FaqBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        forwardButton = root.findViewById(R.id.forward_button);
        homeButton = root.findViewById(R.id.home_button);
        progressView = root.findViewById(R.id.progress_view);
        this.root = root;
        webView = root.findViewById(R.id.web_view);
    }
}
