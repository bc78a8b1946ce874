/*
 * Static wrappers that mostly pass their arguments straight to AppHelper or to the platform. The
 * class is not final, so helper classes can extend it and inherit every method.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import com.google.gson.internal.sql.AppHelper;
import java.util.Locale;

/** The app's helpers under their own names; the work is AppHelper's, which holds the same helpers shrunk. */
public class Utils {
    public static void logScreen(Context context, String screenName, String screenClass) {
        AppHelper.logScreenView(context, screenName, screenClass);
    }

    /**
     * Logs a screen view exactly as logScreen does.
     */
    public static void setupGoogleAnalytics(Context context, String screenName, String screenClass) {
        AppHelper.logScreenView(context, screenName, screenClass);
    }

    public static void logEvent(Context context, String screen, String button) {
        AppHelper.logButtonClick(context, screen, button);
    }

    public static boolean isReleased(String date) {
        return AppHelper.isReleased(date);
    }

    public static String getLanguage() {
        // The default locale's language code is read on every call, so a locale change shows at
        // once.
        return Locale.getDefault().getLanguage();
    }

    public static int getScreenWidthDp(Activity activity) {
        // AppHelper's pixel width is divided by the display density and rounded, so 1080 pixels at
        // density 2.625 gives 411 dp.
        return Math.round(AppHelper.screenWidth(activity) / activity.getResources().getDisplayMetrics().density);
    }

    public static float dpToPx(Context context, float dp) {
        return AppHelper.dpToPx(context, dp);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        AppHelper.setMargins(view, left, top, right, bottom);
    }

    public static int getNavigationBarHeight(Activity activity) {
        return AppHelper.navigationBarHeight(activity);
    }

    /** Bytes in MB with one decimal: 1572864 gives "1.5". */
    public static String formatSize(long bytes) {
        // Locale.ROOT keeps a dot as the decimal mark whatever the device locale; 0 bytes gives
        // 0.0.
        return String.format(Locale.ROOT, "%.1f", bytes / 1048576.0);
    }

    /** Tints the drawable with the colour resource. */
    public static void setTintColor(int colorRes, Context context, Drawable drawable) {
        // SRC_IN replaces the drawable's colour but keeps its alpha; the drawable passed in is
        // changed in place.
        drawable.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN);
    }
}
