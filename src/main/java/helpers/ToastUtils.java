/*
 * Static forwarders to AppHelper for showing a toast and logging a screen view; they add no logic
 * of their own.
 */
package helpers;

import android.app.Activity;
import android.content.Context;

import com.google.gson.internal.sql.AppHelper;

public final class ToastUtils {
    public static void show(Context context, String message) {
        AppHelper.showToast(context, message);
    }

    /** Logs the screen view under its screen name and class name. */
    public static void logScreen(Activity activity, String screenName, String screenClass) {
        AppHelper.logScreenView(activity, screenName, screenClass);
    }
}
