/*
 * Error half of a card download subscription: the throwable is ignored, and a toast with the
 * save-failure text is shown over the held activity.
 */
package app.observers;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;

/** A failed card download on the card screen shows the save error. */
public final class DownloadErrorConsumer implements Consumer<Throwable> {
    public final Activity activity;

    public DownloadErrorConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        // The error's type and message are not shown, so every failure gives the same toast.
        com.google.gson.internal.sql.AppHelper.showToast(activity, activity.getString(R.string.toast_message_fail_save_file));
    }
}
