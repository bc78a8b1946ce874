package helpers;

import android.app.Activity;
import android.content.Context;

import com.google.gson.internal.sql.a_2;

public final class ToastUtils {
    public static void show(Context context, String message) {
        a_2.j0(context, message);
    }

    /** Logs the screen view under its screen name and class name. */
    public static void logScreen(Activity activity, String screenName, String screenClass) {
        a_2.c0(activity, screenName, screenClass);
    }
}
