/*
 * Stateless static helpers for parsing and formatting times, dates and sizes, reading display and
 * system bar metrics and the network type, copying content into the cache, toasts, view tint,
 * margins and visibility, argument checks, and sending button and screen events through
 * TypedHandler's analytics. Display helpers read live metrics on each call, and daysSince is what
 * isReleased decides by.
 */
package com.google.gson.internal.sql;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.zenderen.callbacks.TypedHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import io.zenderen.zenderen.R;

/** The app's small helpers: sizes, toasts, view visibility, screen logging, dates and files. */
public final class AppHelper {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** "hh:mm:ss.xx" to milliseconds. */
    public static long timeToMillis(String time) {
        String[] p = time.split(":");
        // Needs three colon-separated parts, and fewer throw; 01:02:03.5 gives 3600000 + 120000 +
        // 3500 = 3723500, the seconds rounded to the nearest millisecond.
        return Long.parseLong(p[0]) * 3600000L + Long.parseLong(p[1]) * 60000L + Math.round(Double.parseDouble(p[2]) * 1000);
    }

    /** dp to px. */
    public static float dpToPx(Context context, float dp) {
        // Scales by the display density, so 16 dp on a 3.0 density screen is 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Navigation bar height in px. */
    public static int navigationBarHeight(Activity activity) {
        return dimen(activity, "navigation_bar_height");
    }

    /** Status bar height in px. */
    public static int statusBarHeight(Activity activity) {
        return dimen(activity, "status_bar_height");
    }

    private static int dimen(Context context, String name) {
        // getIdentifier returns 0 when the platform has no such dimension, and the size is then
        // reported as 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The kind of network the device is on. */
    public static String networkType() {
        ConnectivityManager cm = (ConnectivityManager) ActivityThread.currentApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Null capabilities give none; wifi is checked before cellular, so a network with both
        // reports wifi, and any other transport gives etc.
        if (caps == null) return "none";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "etc";
    }

    /** Screen height to width ratio in percent: 178 for 16:9, 216 for 19.5:9. */
    public static int aspectPercent(Activity activity) {
        DisplayMetrics m = real(activity);
        // Long side over short side, so orientation does not matter; integer division truncates,
        // so 1080 by 2340 gives 216.
        return Math.max(m.widthPixels, m.heightPixels) * 100 / Math.min(m.widthPixels, m.heightPixels);
    }

    /** Screen width in px. */
    public static int screenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px; the whole display when full, else the app's part of it. */
    public static int screenHeight(Context context, boolean full) {
        // The real metrics cover the whole display; the resources' metrics can be smaller, leaving
        // out areas such as the navigation bar.
        return full ? real(context).heightPixels : context.getResources().getDisplayMetrics().heightPixels;
    }

    private static DisplayMetrics real(Context context) {
        DisplayMetrics m = new DisplayMetrics();
        ((android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(m);
        return m;
    }

    /** Copies a content uri into the cache dir, keeping its file name. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        // Only the part after the last slash is kept, and a uri with no path segment is saved as
        // attach; an existing cache file of that name is overwritten.
        File file = new File(context.getCacheDir(), name == null ? "attach" : name.substring(name.lastIndexOf('/') + 1));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver becomes an IOException, and try-with-resources
            // closes both streams either way.
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    /** Total size in bytes of a file or a directory tree. */
    public static long sizeOf(File file) {
        // Plain files give their length; a directory sums its children recursively, and one that
        // cannot be listed adds nothing.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += sizeOf(f);
        return size;
    }

    /** Whether the release date has come. */
    public static boolean isReleased(String date) {
        // A date that fails to parse counts as released, since daysSince then returns 0.
        return daysSince(new Date(), date) >= 0;
    }

    /** Whether the file name is a video. */
    public static boolean isVideoFile(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".mp4") || n.endsWith(".mov") || n.endsWith(".avi") || n.endsWith(".mkv") || n.endsWith(".3gp") || n.endsWith(".webm");
    }

    /** Logs a button press on a screen. */
    public static void logButtonClick(Context context, String screen, String button) {
        Bundle b = new Bundle();
        b.putString("screen", screen);
        b.putString("button", button);
        TypedHandler.getAnalytics(context).logAnalyticsEvent("button_click", b);
    }

    /** Logs a screen view. */
    public static void logScreenView(Context context, String screenName, String screenClass) {
        Bundle b = new Bundle();
        b.putString("screen_name", screenName);
        b.putString("screen_class", screenClass);
        TypedHandler.getAnalytics(context).logAnalyticsEvent("screen_view", b);
    }

    /** Paints the view in the app's accent colour. */
    public static void tintAccent(Context context, View view) {
        int color = context.getColor(R.color.accent);
        // Image views get an SRC_IN filter, keeping the image's shape in the accent colour; other
        // views tint a mutated background, so views sharing that drawable keep their colour, or
        // get a plain accent background when they have none.
        if (view instanceof ImageView) ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        else if (view.getBackground() != null) view.getBackground().mutate().setTint(color);
        else view.setBackgroundColor(color);
    }

    /** Sets the view's margins in px. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast throws when the parent's layout params are not margin params; setting them back
        // makes the view lay out again.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        view.setLayoutParams(lp);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A short toast from any thread. */
    public static void showToastOnMainThread(Context context, String text) {
        // Posting to the main looper lets background threads show a toast; it appears on a later
        // main-thread pass, not before this returns.
        new Handler(Looper.getMainLooper()).post(() -> showToast(context, text));
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(TextView view) {
        view.setVisibility(View.GONE);
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** Whole days from date to now; negative while the date is still ahead. */
    public static int daysSince(Date now, String date) {
        try {
            String d = date.trim();
            // Strings longer than 10 characters are read as date and time, shorter ones as a date
            // at midnight; both use the default time zone.
            Date then = new SimpleDateFormat(d.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US).parse(d);
            // floorDiv rounds down, so a date 1 ms ahead gives -1 and one 36 hours back gives 1.
            return (int) Math.floorDiv(now.getTime() - then.getTime(), DAY_MS);
        } catch (ParseException e) {
            // Only parse failures give 0; a null date is not caught and throws.
            return 0;
        }
    }

    /** Bytes as megabytes with one decimal. */
    public static String toMegabytes(long bytes) {
        // Divides by 1048576, so 1572864 bytes read 1.5; Locale.US keeps a point as the decimal
        // mark.
        return String.format(Locale.US, "%.1f", bytes / 1048576.0);
    }

    /** Seconds as "m:ss" or "HH:MM:SS". */
    public static String formatSeconds(long seconds, String format) {
        // 3725 seconds give 01:02:05 here and 62:05 below, where minutes are not folded into
        // hours; only the exact string HHMMSS picks this form.
        if (format.equals("HHMMSS")) return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
