/*
 * Handles taps on the app info rows, with kind choosing the action: kinds 0 to 2 open an info page
 * by its key, and any other kind opens the store listing for this app's own package name.
 */
package support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import io.zenderen.zenderen.fragment.AppinfoFragment;

/** The app info rows: 0 terms, 1 privacy policy and 2 licences open their page; 3 opens the store page to upgrade. */
public final class AppInfoClickListener implements View.OnClickListener {
    public final AppinfoFragment fragment;
    public final int kind;

    public AppInfoClickListener(AppinfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                AppinfoFragment.openInfoPage("terms");
                return;
            case 1:
                AppinfoFragment.openInfoPage("privacy");
                return;
            case 2:
                AppinfoFragment.openInfoPage("license");
                return;
            default:
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.activity.getPackageName()));
                // resolveActivity returns null when no installed app handles the market scheme;
                // the tap then does nothing instead of throwing ActivityNotFoundException.
                if (store.resolveActivity(fragment.activity.getPackageManager()) != null) {
                    fragment.activity.startActivity(store);
                }
        }
    }
}
