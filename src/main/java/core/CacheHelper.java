/*
 * The static helpers build HTML text and option rows for the select sheets. The instance methods
 * are reached through the shared kind-0 instance. They log the play of a downloaded card and check
 * whether a track's download has finished.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.download.DownloadEntry;
import app.download.DownloadQueue;
import api.MainApi;
import config.AppConstants;
import config.AppPreferences;
import device.DeviceInfo;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.MediaModel;
import java.util.ArrayList;
import network.ApiClient;

/** Shared view helpers: HTML texts, option rows of the select sheets, download checks. */
public class CacheHelper {
    /**
     * The single shared object; kind is only stored.
     */
    private static final CacheHelper instance = new CacheHelper(0);
    /** True while MainActivity shows the player expanded. */
    public static boolean playerExpanded;
    public final int kind;

    public CacheHelper(int kind) {
        this.kind = kind;
    }

    public static CacheHelper getInstance() {
        return instance;
    }

    public static Spanned styleText(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * fromHtml and translate are aliases of styleText, so all three parse HTML the same way.
     */
    public static Spanned fromHtml(String html) {
        return styleText(html);
    }

    public static Spanned translate(String html) {
        return styleText(html);
    }

    /** Fills row with the option's label; the selected option is bold and marked selected. */
    public static void addListItem(Context context, ViewGroup row, Boolean selected, String label) {
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextSize(16);
        // Converts 16dp to pixels for the current screen: at density 2.0 the padding is 32 px on
        // every side.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        // selected is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here.
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        row.setSelected(selected);
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void createListItem(Context context, ViewGroup row, boolean selected, String label) {
        addListItem(context, row, selected, label);
    }

    /** Logs the play of a downloaded card that starts now (member/log/card_play); the answer is not awaited. */
    public void reportPlayback(Activity activity, AppController app, MediaModel media) {
        // Order matters: member number then card id bind to the two ? placeholders in the query
        // below.
        String[] args = {String.valueOf(AppPreferences.getMemberNo()), String.valueOf(media.id)};
        // The lookup returns its result directly, so it finishes before the request is built. A
        // card with no matching track row yields album number 0.
        Integer albumNo = (Integer) ((AppDatabase_Impl) app.database).run(true, false, db -> {
            try (Cursor c = db.rawQuery("SELECT album_no FROM track WHERE member_no = ? AND card_no = ?", args)) {
                return c.moveToFirst() ? c.getInt(0) : 0;
            }
        });
        // The request runs on the io scheduler, and both consumers are empty, so success and
        // failure alike are dropped without notice.
        ApiClient.getInstance().create(MainApi.class).logCardPlay(AppConstants.appType, AppConstants.platform, AppConstants.appVersion,
                        AppConstants.language, AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), AppConstants.NATION,
                        AppConstants.language, albumNo, media.id, "AUDIO", "ORIGINAL", AppConstants.language, 0, 0)
                .subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /** True when no download of the track is still pending (request ids start with "trackId_"). */
    public boolean hasDownload(DownloadQueue queue, ArrayList tracks, int trackId) {
        // Matches the prefix with the underscore, so track 12 does not match a request id such as
        // "123_x".
        for (Object entry : queue.pending) {
            if (((DownloadEntry) entry).request.id.startsWith(trackId + "_")) {
                return false;
            }
        }
        return true;
    }
}
