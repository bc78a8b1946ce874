/*
 * Static helpers grouped around a few core methods. All response-code checks compare against
 * CODE_SUCCESS or CODE_TOKEN_EXPIRED, all auth and error handlers end in showLoginExpired, the
 * title binders build on setTitleWithIcons and appendIcon, and setupWebView wires the private
 * PageClient and WebButton classes into a web view. Lasting state lives elsewhere: login in
 * AppPreferences, favourites in PreferenceStore and the expanded flag in CacheHelper.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import api.ApiResponse;
import app.preferences.PreferenceStore;
import app.zenderen.callbacks.FragmentNavigator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import config.AppPreferences;
import core.CacheHelper;
import device.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.Track;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import listeners.AudioPlayerFragment;
import responses.AlbumResponse;
import v6.p_2;

/** Helpers the screens share: response codes, login expiry, texts, buttons, web views. */
public final class AppUtils {
    /** Response codes of the backend: "00" success, "99" login token expired. */
    public static final String CODE_SUCCESS = "00";
    public static final String CODE_TOKEN_EXPIRED = "99";

    public static boolean isSuccess(ApiResponse response) {
        // The constant is the receiver of equals, so a null code gives false rather than an
        // exception; a null response still throws.
        return CODE_SUCCESS.equals(response.getCode());
    }

    public static boolean isTokenExpired(ApiResponse response) {
        return CODE_TOKEN_EXPIRED.equals(response.getCode());
    }

    public static boolean isUnauthorized(ApiResponse response) {
        // isUnauthorized, isAuthError, isSessionExpired and isNetworkError all return this same
        // test, true exactly for code 99.
        return isTokenExpired(response);
    }

    public static boolean isAuthError(ApiResponse response) {
        return isTokenExpired(response);
    }

    public static boolean isSessionExpired(ApiResponse response) {
        return isTokenExpired(response);
    }

    public static boolean isNetworkError(ApiResponse response) {
        return isTokenExpired(response);
    }

    public static boolean isServerError(ApiResponse response) {
        // Any code other than 00, null included, counts here, so a token expiry also counts as a
        // server error.
        return !isSuccess(response);
    }

    public static boolean isAlbumShared(AlbumResponse response) {
        // Album responses use the same two codes: 00 reads as shared and 99 as owner.
        return CODE_SUCCESS.equals(response.getCode());
    }

    public static boolean isAlbumOwner(AlbumResponse response) {
        return CODE_TOKEN_EXPIRED.equals(response.getCode());
    }

    /** The login has expired: it is dropped and the intro (login) screen opens. */
    public static void showLoginExpired(Activity activity) {
        AppPreferences.getInstance();
        AppPreferences.clearLogin();
        showToast(activity, "Your login has expired. Please log in again.");
        Intent intent = new Intent(activity, IntroActivity.class);
        // NEW_TASK with CLEAR_TASK ends every activity in the current task, so back cannot return
        // to a screen of the expired login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * This handler, the four after it and showNetworkError all run the same logout and open the
     * intro screen.
     */
    public static void handleAuthError(Activity activity) {
        showLoginExpired(activity);
    }

    public static void handleSessionExpired(Activity activity) {
        showLoginExpired(activity);
    }

    public static void handleUnauthorized(Activity activity) {
        showLoginExpired(activity);
    }

    public static void goToLogin(Activity activity) {
        showLoginExpired(activity);
    }

    public static void requireLogin(Activity activity) {
        showLoginExpired(activity);
    }

    public static void showNetworkError(Activity activity) {
        showLoginExpired(activity);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showOfflineNotice(Activity activity) {
        showToast(activity, "You are offline. Connect to the network to play this.");
    }

    public static void trackScreen(Activity activity, String screenName, String screenClass) {
        // screenClass PlaylistActivity with screenName Playlist logs "screen PlaylistActivity
        // (Playlist)".
        Log.d("zenderen", "screen " + screenClass + " (" + screenName + ")");
    }

    public static void setButtonEnabled(Activity activity, View button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is both unclickable and dimmed to 40% opacity, so its look and its
        // state change together.
        button.setAlpha(enabled ? 1f : 0.4f);
    }

    public static void updateButtonState(Activity activity, View button, boolean enabled) {
        setButtonEnabled(activity, button, enabled);
    }

    public static void setLoadingVisible(Activity activity, View loading, boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view frees its layout space.
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void animateVisibility(View view, long duration, boolean visible) {
        // The start alpha is set first, so a show always fades from 0 to 1 and a hide from 1 to 0,
        // whatever the view's alpha was.
        view.setAlpha(visible ? 0f : 1f);
        // Visible even for a hide, so the fade-out can be seen before the end action sets GONE.
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(visible ? 1f : 0f).setDuration(duration)
                .withEndAction(visible ? null : new VisibilityEnd(view)).start();
    }

    public static void animateText(TextView view, long duration, boolean twoLines) {
        // The line cap is set before the fade, which always runs from 0 to 1.
        view.setMaxLines(twoLines ? 2 : 1);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void clearInput(EditText input, View clearButton) {
        input.setText("");
        clearButton.setVisibility(View.GONE);
    }

    public static void showHint(Activity activity, View layout, View errorView, String message) {
        // The layout's activated state can drive state-list drawables; the message is set only for
        // a TextView, but errorView is shown either way.
        layout.setActivated(true);
        if (errorView instanceof TextView) {
            ((TextView) errorView).setText(message);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public static void setCategoryCount(int count, TextView view) {
        view.setText(String.valueOf(count));
    }

    public static Spanned toStyledText(Context context, String html) {
        // toStyledText, format and formatTitle all return the same CacheHelper styling of the
        // html.
        return CacheHelper.styleText(html);
    }

    public static Spanned format(Context context, String html) {
        return CacheHelper.styleText(html);
    }

    public static Spanned formatTitle(Context context, String html) {
        return CacheHelper.styleText(html);
    }

    public static SpannableString colorize(int colorRes, Activity activity, String html) {
        // The html is parsed in legacy mode, then one colour span covers the whole result, so for
        // a<b>b</b> (length 2) it spans 0 to 2 and the bold span stays.
        SpannableString text = new SpannableString(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        text.setSpan(new ForegroundColorSpan(activity.getColor(colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The title followed by the icons whose flags are set. */
    public static void setTitleWithIcons(Context context, String title, TextView view, boolean first, int firstIcon, boolean second, int secondIcon, boolean unused) {
        // A null title becomes empty text, so only the icons show.
        SpannableStringBuilder text = new SpannableStringBuilder(title == null ? "" : title);
        if (first) {
            appendIcon(context, text, firstIcon, view);
        }
        if (second) {
            appendIcon(context, text, secondIcon, view);
        }
        view.setText(text);
    }

    public static void bindTrackTitle(Context context, String title, TextView view, boolean first, int firstIcon, boolean second, int secondIcon, boolean unused) {
        setTitleWithIcons(context, title, view, first, firstIcon, second, secondIcon, unused);
    }

    /** The label followed by the badge and icon drawables when their urls are given. */
    public static void bindLabel(Context context, String label, TextView view, String badgeUrl, int badgeIcon, String iconUrl, int icon, boolean unused) {
        // An icon is added only when its url is non-null and non-empty; the drawable comes from
        // the local resource id, not from the url.
        setTitleWithIcons(context, label, view, badgeUrl != null && !badgeUrl.isEmpty(), badgeIcon, iconUrl != null && !iconUrl.isEmpty(), icon, unused);
    }

    private static void appendIcon(Context context, SpannableStringBuilder text, int icon, TextView view) {
        // A missing drawable adds nothing, not even the spacing.
        Drawable drawable = context.getDrawable(icon);
        if (drawable == null) {
            return;
        }
        // Icons are square at the text size in pixels, so 42px text gives 42 by 42 bounds.
        int size = Math.round(view.getTextSize());
        drawable.setBounds(0, 0, size, size);
        int start = text.length();
        // Two spaces are appended and the image replaces only the second one, so the first stays
        // as a gap; after the title Song (length 4) the span covers index 5 to 6.
        text.append("  ");
        text.setSpan(new ImageSpan(drawable), start + 1, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** "yyyy-MM-dd HH:mm:ss" as "yyyy.MM.dd"; other text stays as it is. */
    public static String formatDateText(String date) {
        try {
            // Both formats use Locale.ROOT, so parsing and digits do not depend on the device
            // locale; date must not be null.
            return new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static ArrayList parseList(String json) {
        // Null or empty json gives a new empty list; otherwise Gson, given no element type, builds
        // objects as LinkedTreeMap and numbers as Double.
        return json == null || json.isEmpty() ? new ArrayList() : new Gson().fromJson(json, ArrayList.class);
    }

    /** Web pages open inside the view; the buttons go back, forward and to the first page. */
    public static void setupWebView(Activity activity, WebView webView, View progress, boolean javaScript, View back, View forward, View home) {
        // JavaScript follows the flag, while DOM storage is always on.
        webView.getSettings().setJavaScriptEnabled(javaScript);
        webView.getSettings().setDomStorageEnabled(true);
        // PageClient shows the progress view when a page starts and hides it when the page
        // finishes.
        webView.setWebViewClient(new PageClient(progress));
        // Actions 0, 1 and 2 select back, forward and home in WebButton.onClick.
        back.setOnClickListener(new WebButton(webView, 0));
        forward.setOnClickListener(new WebButton(webView, 1));
        home.setOnClickListener(new WebButton(webView, 2));
    }

    public static p_2 newViewModelProvider(ViewModelProvider.Factory factory, String name, ViewModelStore store, ViewModelProvider.Factory sameFactory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // Only the store, the first factory and the extras reach p_2; name and sameFactory are not
        // passed on.
        return new p_2(store, factory, extras);
    }

    /**
     * Both device id methods return the same DeviceInfo value.
     */
    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    public static String getDeviceUuid() {
        return DeviceInfo.getDeviceId();
    }

    public static int getMemberNo() {
        return AppPreferences.getInstance().getMemberNo();
    }

    public static int getUserNo() {
        return getMemberNo();
    }

    /** Ids of the menu entries the member marked as favourites ("FAVORITE_MENU", comma separated). */
    public static List<Integer> getFavoriteIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // An unset key reads as empty text and gives an empty list, and 3,,7 gives 3 and 7 because
        // empty pieces are skipped; Integer.valueOf throws on a piece such as " 3".
        for (String id : PreferenceStore.preferences.getString("FAVORITE_MENU", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.valueOf(id));
            }
        }
        return ids;
    }

    /** Bottom tabs other than home. */
    public static List<Integer> getTopLevelDestinations() {
        // Arrays.asList gives a fixed-size list, so add and remove throw.
        return Arrays.asList(R.id.nav_voicecardlist, R.id.nav_library, R.id.nav_archive, R.id.nav_shop, R.id.nav_my);
    }

    /** The playing track's media type ("AUDIO_ONLINE", "STORY", "VIDEO", "VOICE", ...). */
    public static String getMediaType(PlayItem item) {
        // Only Track items carry a media type; anything else gives empty text.
        return item.item instanceof Track ? ((Track) item.item).mediaType : "";
    }

    /** The mini player: the player of the playing item (the fragment on screen) comes back on that item. */
    public static void handlePlayerAction(Activity activity, String action, PlayItem item, Object fragment) {
        trackScreen(activity, action, action);
        // The expanded flag follows whether an item was given, even when no navigation happens
        // below.
        CacheHelper.playerExpanded = item != null;
        // Online audio opens the audio player unless that player is already the fragment passed
        // in, so a tap from inside it does not navigate again.
        if (item != null && getMediaType(item).equals("AUDIO_ONLINE") && !(fragment instanceof AudioPlayerFragment)) {
            Bundle args = new Bundle();
            // The album number comes from the static AudioPlayerFragment.albumNo rather than from
            // the item; the card number is the track's id.
            args.putInt("album_no", AudioPlayerFragment.albumNo);
            args.putInt("card_no", ((Track) item.item).id);
            FragmentNavigator.getInstance().navigate(R.id.nav_player_audio, args);
        }
    }

    /** Shares the files of the chosen media type. */
    public static void shareFiles(Activity activity, Object deviceViewModel, Object settingsViewModel, List paths, int itemId, int mediaNo, boolean chosen) {
        // Nothing happens unless a choice was made and there is at least one path.
        if (!chosen || paths == null || paths.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            // Each path is turned into text and parsed, so the list may hold strings or Uris
            // alike.
            uris.add(Uri.parse(String.valueOf(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Shares the album's title as text. */
    public static void shareAlbum(Object deviceViewModel, Object settingsViewModel, AlbumModel album) {
        // The title is read from the album's Gson tree, and Gson leaves out a null title, so a
        // missing or null title shares empty text.
        JsonObject json = new Gson().toJsonTree(album).getAsJsonObject();
        String title = json.has("title") ? json.get("title").getAsString() : "";
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title);
        // The share starts from the stored application context, which is not an activity and so
        // needs FLAG_ACTIVITY_NEW_TASK.
        PreferenceStore.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hands the cards on to the callback, which registers them. */
    public static void processVoiceCards(Object deviceViewModel, ArrayList cards, io.reactivex.rxjava3.functions.Consumer<ArrayList> callback) {
        try {
            // accept may throw any Throwable, so it is wrapped in a RuntimeException and callers
            // need no throws clause.
            callback.accept(cards);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Shows how many items the page brought, with the label before the count. */
    public static void showItems(Activity activity, Object deviceViewModel, Object settingsViewModel, List items, String label, boolean show) {
        if (show) {
            // The label is joined straight to the count, so "Items: " and 12 show "Items: 12".
            showToast(activity, label + items.size());
        }
    }

    /**
     * End action of a hide fade: sets GONE once the view has faded out.
     */
    private static final class VisibilityEnd implements Runnable {
        private final View view;

        VisibilityEnd(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setVisibility(View.GONE);
        }
    }

    private static final class PageClient extends WebViewClient {
        private final View progress;

        PageClient(View progress) {
            this.progress = progress;
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * One listener class serves the three buttons, told apart by action.
     */
    private static final class WebButton implements View.OnClickListener {
        private final WebView webView;
        private final int action;

        WebButton(WebView webView, int action) {
            this.webView = webView;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            // Back and forward do nothing at the ends of the history.
            if (action == 0 && webView.canGoBack()) {
                webView.goBack();
            } else if (action == 1 && webView.canGoForward()) {
                webView.goForward();
            } else if (action == 2) {
                // The current index is the number of steps back to the first history entry: at
                // index 3, goBackOrForward(-3) returns to entry 0, and at index 0 nothing happens.
                int steps = webView.copyBackForwardList().getCurrentIndex();
                if (steps > 0) {
                    webView.goBackOrForward(-steps);
                }
            }
        }
    }
}
