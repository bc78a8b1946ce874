/*
 * An Rx error consumer for a card download that ignores what the Throwable says and shows the same
 * toast on the fragment's activity.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;

/** A failed card download on the pager shows the save error. */
public final class DownloadErrorHandler implements Consumer<Throwable> {
    public final CardViewFragment fragment;

    public DownloadErrorHandler(CardViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        // Every failure gets the same save-file message, whatever its cause.
        com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.activity.getString(R.string.toast_message_fail_save_file));
    }
}
