/*
 * Opens WebviewActivity on a customer page of the server: type 8 picks the terms page, and any
 * other type the privacy page.
 */
package observers;

import android.content.Intent;
import android.view.View;

import config.AppConstants;
import io.zenderen.zenderen.activity.WebviewActivity;

/** Drawer links opened in the web view: 8 the terms of use, 9 the privacy policy. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int type;

    public IndexedClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        String page = type == 8 ? "terms" : "privacy";
        Intent intent = new Intent(view.getContext(), WebviewActivity.class);
        // The page URL is AppConstants.baseUrl followed by customer/ and the page name, with fixed
        // app, os and version parameters and the current language. baseUrl must end in '/' for the
        // path to join correctly.
        intent.putExtra("url", AppConstants.baseUrl + "customer/" + page + "?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language);
        view.getContext().startActivity(intent);
    }
}
