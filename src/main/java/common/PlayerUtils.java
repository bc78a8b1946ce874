/*
 * Offers one lazily made download queue shared by the whole process, reached through three
 * equivalent getters, plus a list of installed music apps and hiding of the soft keyboard.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.download.DownloadQueue;
import java.util.ArrayList;
import java.util.List;

/** Access to the app-wide download queue and the installed music apps. */
public final class PlayerUtils {
    /** Packages of the installed apps that can play music from a search. */
    public final List<String> musicServices = new ArrayList<>();

    public static PlayerUtils getInstance(Context context) {
        PlayerUtils utils = new PlayerUtils();
        Intent intent = new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH);
        // Each getInstance call asks the package manager again for activities that handle
        // play-from-search, adding one package per matching activity, so a package can appear
        // twice.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            utils.musicServices.add(info.activityInfo.packageName);
        }
        return utils;
    }

    private static DownloadQueue downloadQueue;

    /** The app's one download queue, made on first use. */
    public static DownloadQueue getDownloadQueue(Context context) {
        if (downloadQueue == null) {
            // The application context is stored so the long-lived queue does not keep an activity
            // alive.
            downloadQueue = new DownloadQueue(context.getApplicationContext());
        }
        return downloadQueue;
    }

    public static DownloadQueue getPlayer(Context context) {
        return getDownloadQueue(context);
    }

    public static DownloadQueue from(Context context) {
        return getDownloadQueue(context);
    }

    /** Closes the soft keyboard when a screen leaves. */
    public static void update(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        // Nothing happens without an activity or a focused view, since the focused view's window
        // token is what the keyboard is hidden from.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
