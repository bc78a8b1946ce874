/*
 * Collects the views of a web page screen: a WebView, its back, forward and refresh controls and a
 * loading view, all resolved once from the root.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import io.zenderen.zenderen.R;

public class NoticeBinding extends androidx.databinding.ViewDataBinding {
    public final View backButton;
    public final View forwardButton;
    public final View loadingView;
    public final View refreshButton;
    public final View root;
    public final WebView webView;

    public NoticeBinding(View root) {
        super(root);
        backButton = root.findViewById(R.id.back_button);
        forwardButton = root.findViewById(R.id.forward_button);
        loadingView = root.findViewById(R.id.loading_view);
        refreshButton = root.findViewById(R.id.refresh_button);
        // Stored as passed, not searched for.
        this.root = root;
        webView = root.findViewById(R.id.web_view);
    }
}
