/*
 * Routes clicks on the album register screen by kind: 0 runs the activity's default back handling,
 * 2 starts its notice check, and every other kind opens the FAQ page in a browser.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import config.AppConstants;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/** Kind 0: the toolbar's back button; kind 1: the help link opens the FAQ page; kind 2: the register button. */
public final class AlbumRegisterClickListener implements View.OnClickListener {
    public final AlbumRegisterActivity activity;
    public final int kind;

    public AlbumRegisterClickListener(AlbumRegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            AlbumRegisterActivity.callSuperOnBackPressed(activity);
        } else if (kind == 2) {
            activity.checkFandingNotice();
        } else {
            // app, os and version are fixed in this string, while the base url and lang come from
            // AppConstants.
            Uri faq = Uri.parse(AppConstants.baseUrl + "customer/faq?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, faq));
        }
    }
}
