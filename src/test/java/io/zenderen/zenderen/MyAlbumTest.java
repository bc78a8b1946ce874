/*
 * Drives the app's my-album screens end to end under Robolectric, against the HTTP endpoints that
 * the app itself calls. Every test first creates a member over HTTP with member(), which stores
 * that login in preferences and wires up the music service binding. It then starts the app through
 * launchMain() and works the screens by clicking views found by id name or by shown text. Results
 * are checked on both sides: what the server now holds, fetched with call(), cardsIn() or
 * cardsShown(), and what the screen shows, read through shown(), text() and row(). Because screen
 * updates and server writes happen asynchronously, most checks are conditions passed to waitFor
 * rather than immediate assertions.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import app.preferences.PreferenceStore;
import com.google.gson.Gson;
import config.AppPreferences;
import io.zenderen.zenderen.activity.MainActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * All helpers are static and keep no state of their own. Each test calls member with its own email
 * before launching any activity, so the stored login and the bound player belong to that member.
 */
public class MyAlbumTest extends AppTest {

    /** Calls the backend stand-in as the app's api does: a form body, the JSON envelope back. */
    static Map<?, ?> call(String method, String path, String form) throws Exception {
        // A GET puts the form in the query string instead of the body; for example GET,
        // "member/myAlbum" and "private=t" build the base URL followed by
        // "member/myAlbum?private=t". Any other method gets no query string.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path + (method.equals("GET") ? "?" + form : "")).openConnection();
        c.setRequestMethod(method);
        // setDoOutput must be set before getOutputStream, because HttpURLConnection otherwise
        // throws a ProtocolException.
        if (!method.equals("GET")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws an IOException from getInputStream on an error status, so a
        // failing call surfaces as an exception, not as an envelope. Gson reads a raw Map with
        // every JSON number as a Double, which is why callers cast through Number.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    /**
     * Returns the envelope's "data" member. It is null when that member is absent, and a
     * ClassCastException is thrown when it is not a JSON object.
     */
    static Map<?, ?> data(Map<?, ?> answer) {
        return (Map<?, ?>) answer.get("data");
    }

    /** Joins, logs in and registers a seed serial through the endpoints; stores the login as LoginObserver does. */
    static String member(String email, String serial) throws Exception {
        String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&nickname=" + email.replaceAll("@.*", "") + "&password=secret123&re_password=secret123&national=KR";
        call("POST", "member/join", form);
        // The login answer's data.info carries the token under "private" and the member number
        // under "no".
        Map<?, ?> info = (Map<?, ?>) data(call("POST", "member/login", form + "&device_id=test-device")).get("info");
        String token = (String) info.get("private");
        // A null serial skips registration; editRemovesAndReordersTracks adds its content through
        // the demo endpoint instead.
        if (serial != null) call("POST", "content/album", "private=" + token + "&serialnumber=" + serial);
        // The store is initialised and loaded before saveLogin writes to it, and all of this
        // happens before launchMain, whose splash reads the stored login.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppPreferences.load();
        // "no" arrives as a Gson Double, so 7.0 becomes 7 through intValue.
        AppPreferences.saveLogin(email, ((Number) info.get("no")).intValue(), token);
        // The host's part of bindService: the bound MusicService hands over its binder.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.Intent bind = new android.content.Intent(app, io.zenderen.zenderen.common.MusicService.class);
        // The service goes through its create lifecycle before onBind is asked for the binder.
        io.zenderen.zenderen.common.MusicService service = Robolectric.buildService(io.zenderen.zenderen.common.MusicService.class, bind).create().get();
        // The registration is keyed by this intent, so a later bindService with an equal intent is
        // connected to this service's binder.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new android.content.ComponentName(app, io.zenderen.zenderen.common.MusicService.class), service.onBind(bind));
        return token;
    }

    /**
     * Tests only use the result in instanceof checks, to learn which screen the navigation host
     * currently shows.
     */
    static Fragment shown(Activity activity) {
        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) ((MainActivity) activity).navHostFragment;
        return (Fragment) (Object) host.o().z;
    }

    /** Starts the launcher (SplashActivity), which checks the stored login and starts MainActivity. */
    static MainActivity launchMain() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(io.zenderen.zenderen.activity.SplashActivity.class).setup();
        android.content.Intent[] next = new android.content.Intent[1];
        // The one-element array lets the lambda assign the intent, because captured locals must be
        // effectively final. getNextStartedActivity removes each intent it returns, so intents
        // started before MainActivity are consumed while polling.
        waitFor("MainActivity started", () -> (next[0] = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        // MainActivity is built from the intent the splash started, so any extras it carries reach
        // the activity.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    static String text(Activity a) {
        StringBuilder b = new StringBuilder();
        dump(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void dump(android.view.View v, StringBuilder b) {
        // isShown also checks ancestors, so whole hidden subtrees are skipped and text() reports
        // only visible text.
        if (!v.isShown()) return;
        // Text is collected in depth-first order with a separator, so two labels A and B give "A |
        // B | "; the regex checks on text() rely on this order.
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    /** The shown row (the view whose parent is a RecyclerView) holding this text. */
    static android.view.View row(android.view.View v, String text) {
        // A RecyclerView child that does not hold the text is still searched below, and the first
        // match in depth-first order wins. Null means no row currently holds it.
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && showsText(v, text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = row(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static String myAlbumNames(String token) throws Exception {
        // String.valueOf gives the list's toString, so an empty list yields "[]", which myAlbums
        // compares against after deleting.
        return String.valueOf(data(call("GET", "member/myAlbum", "private=" + token)).get("list"));
    }

    @Test
    public void myAlbums() throws Exception {
        String token = member("ann@example.com", "ZENDEREN101A0001");
        // In the form body "+" decodes to a space, so the album is named "Road Trip", and the memo
        // is empty.
        call("POST", "member/myAlbum", "private=" + token + "&name=Road+Trip&memo=");
        MainActivity main = launchMain();
        android.view.View screen = main.getWindow().getDecorView();
        // My page's album entry opens the member's registered albums.
        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "profile_edit_menu").isShown());
        view(main, "profile_edit_menu").performClick();
        // The wait requires both the fragment and the listed title, so it cannot pass before the
        // albums have loaded.
        waitFor("my albums", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumFragment && showsText(screen, "Northern Lights"));
        // The library lists the my-albums; a row opens its detail.
        view(main, "nav_library").performClick();
        waitFor("library row", () -> row(screen, "Road Trip") != null);
        row(screen, "Road Trip").performClick();
        waitFor("detail", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumDetailFragment);
        // The empty view is only asserted once loading has ended, since the album has no tracks.
        waitFor("detail loaded", () -> view(main, "progress_bar").getVisibility() != android.view.View.VISIBLE);
        assertTrue(view(main, "empty_view").isShown());
        // Edit renames it on the server.
        view(main, "edit_button").performClick();
        waitFor("edit", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumEditFragment
                && ((android.widget.TextView) view(main, "title_edit")).getText().toString().equals("Road Trip"));
        ((android.widget.EditText) view(main, "title_edit")).setText("Night Drive");
        view(main, "done_button").performClick();
        // The lambda cannot throw the checked exception from call, so it is rethrown unchecked.
        waitFor("renamed on the server", () -> {
            try { return myAlbumNames(token).contains("Night Drive"); } catch (Exception e) { throw new RuntimeException(e); }
        });
        // The detail's more sheet deletes it on the server, after a confirmation.
        view(main, "nav_library").performClick();
        waitFor("renamed row", () -> row(screen, "Night Drive") != null);
        row(screen, "Night Drive").performClick();
        waitFor("detail again", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumDetailFragment && view(main, "more_button").isShown());
        view(main, "more_button").performClick();
        // Picks the third entry of the more sheet. Idling the main looper lets the confirmation
        // dialog appear before its positive button is pressed.
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted on the server", () -> {
            try { return myAlbumNames(token).equals("[]"); } catch (Exception e) { throw new RuntimeException(e); }
        });
        // After the delete is confirmed, the detail must leave the screen.
        waitFor("detail closed", () -> !(shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumDetailFragment));
    }

    /** A my-album's add screen offers the downloaded tracks; two picked ones join the album. */
    @Test
    public void addLocalTracks() throws Exception {
        String token = member("tracks@example.com", "ZENDEREN101A0002");
        call("POST", "member/myAlbum", "private=" + token + "&name=Road+Trip&memo=");
        // As the login screen stores it for a verified member.
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        MainActivity main = launchMain();
        // Opening the album's cards downloads it.
        io.zenderen.zenderen.fragment.AlbumListFragment list = (io.zenderen.zenderen.fragment.AlbumListFragment) shown(main);
        waitFor("album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        // The click goes to the row's layout_item view, not to the row itself.
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        waitFor("download", () -> main.getString(R.string.bg_playlist_done_message).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        android.view.View screen = main.getWindow().getDecorView();
        view(main, "nav_library").performClick();
        waitFor("library row", () -> row(screen, "Road Trip") != null);
        row(screen, "Road Trip").performClick();
        waitFor("detail", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumDetailFragment && view(main, "action_button").isShown());
        view(main, "action_button").performClick();
        // The add screen's intent is read right after the click and the activity is built by hand,
        // because Robolectric records started activities without running them.
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        io.zenderen.zenderen.activity.MyAlbumAddTrackActivity add = Robolectric.buildActivity(io.zenderen.zenderen.activity.MyAlbumAddTrackActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView tracks = add.trackFragment.binding.recyclerView;
        waitFor("the local tracks offered", () -> tracks.getChildCount() == 3);
        // The first and third offered tracks are ticked; the add button is expected to be enabled
        // only after picking.
        tracks.getChildAt(0).performClick();
        tracks.getChildAt(2).performClick();
        assertTrue(add.addButton.isEnabled());
        add.addButton.performClick();
        waitFor("the tracks in the album", () -> {
            // cardsIn joins the server's card numbers with spaces, so the two picked tracks must
            // read exactly "10101 10103".
            try { return "10101 10103".equals(cardsIn(token, "Road Trip")); } catch (Exception e) { throw new RuntimeException(e); }
        });
        // isFinishing is used as the wait condition through a method reference.
        waitFor("the add screen closed", add::isFinishing);
    }

    /** The card numbers in the member's my-album of this name, as the server holds them. */
    static String cardsIn(String token, String name) throws Exception {
        // The first my-album whose name matches is used. The answer is null when none matches,
        // which the callers' literal.equals checks treat as not yet.
        for (Object a : (java.util.List<?>) data(call("GET", "member/myAlbum", "private=" + token)).get("list"))
            if (name.equals(((Map<?, ?>) a).get("name"))) {
                StringBuilder cards = new StringBuilder();
                // my_album_no arrives as a Double and is converted to the int the track query
                // needs.
                int no = ((Number) ((Map<?, ?>) a).get("my_album_no")).intValue();
                for (Object t : (java.util.List<?>) data(call("GET", "member/myAlbumTrack", "private=" + token + "&my_album_no=" + no)).get("list"))
                    cards.append(((Number) ((Map<?, ?>) t).get("card_no")).intValue()).append(' ');
                // trim drops the trailing space, so one card gives "10101" and an empty album
                // gives "".
                return cards.toString().trim();
            }
        return null;
    }

    /** The player's my-album action adds the playing card to a chosen my-album, or to a new one made in the entry sheet. */
    @Test
    public void addCardFromThePlayer() throws Exception {
        String token = member("cards@example.com", "ZENDEREN101A0003");
        call("POST", "member/myAlbum", "private=" + token + "&name=Road+Trip&memo=");
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        MainActivity main = launchMain();
        waitFor("the album list", () -> AlbumTest.listed(main) != null);
        io.zenderen.zenderen.fragment.AlbumListFragment list = (io.zenderen.zenderen.fragment.AlbumListFragment) shown(main);
        waitFor("the album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // "1 / 3" in the visible text marks the cards screen as showing its first card.
        waitFor("the album's first card", () -> shown(main) instanceof io.zenderen.zenderen.fragment.SwiperFragment && text(main).contains("1 / 3"));
        ((io.zenderen.zenderen.fragment.SwiperFragment) shown(main)).playView.performClick();
        // The player's buttons act once the album's cards are on it, which its card's title shows.
        waitFor("the player on the card", () -> shown(main) instanceof listeners.AudioPlayerFragment
                && "Polar Night".equals(((listeners.AudioPlayerFragment) shown(main)).trackTitle.getText().toString()));
        listeners.AudioPlayerFragment player = (listeners.AudioPlayerFragment) shown(main);

        // A picked album takes the card.
        player.myAlbumButton.performClick();
        // The latest dialog is null until a sheet is shown, so the null check comes before looking
        // for the row.
        waitFor("the album list", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && row(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road Trip") != null);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        row(sheet.getWindow().getDecorView(), "Road Trip").performClick();
        waitFor("the card in the album", () -> {
            try { return "10101".equals(cardsIn(token, "Road Trip")); } catch (Exception e) { throw new RuntimeException(e); }
        });
        waitFor("the sheet closed", () -> !sheet.isShowing());
        // The download that the cards screen started may toast too: look among all toasts.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.newalbumdialog_newalbum_registration_complete)));

        // The add button opens the entry sheet, whose register waits for a name.
        player.myAlbumButton.performClick();
        // The identity check keeps the closed first sheet from passing for the newly opened one.
        waitFor("the album list again", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheet
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.add_button).performClick();
        waitFor("the entry sheet", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.register_button) != null);
        android.app.Dialog entry = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Register starts disabled while the name field is empty, and the next lines show it
        // becoming enabled once text is typed.
        assertTrue(!entry.findViewById(R.id.register_button).isEnabled());
        ((android.widget.EditText) entry.findViewById(R.id.card_number_input)).setText("Night Drive");
        assertTrue(entry.findViewById(R.id.register_button).isEnabled());
        entry.findViewById(R.id.register_button).performClick();
        waitFor("the new album with the card", () -> {
            try { return "10101".equals(cardsIn(token, "Night Drive")); } catch (Exception e) { throw new RuntimeException(e); }
        });
        waitFor("the entry sheet closed", () -> !entry.isShowing());
    }

    /** Touches a list as a finger does: down at the row's drag handle, moving to the target row, up. */
    static void drag(androidx.recyclerview.widget.RecyclerView list, int from, int to) {
        // getChildAt(from) assumes child index equals adapter position, so the list must be
        // scrolled to its top. The handle comes from the TrackAdapter.Row holder at that position.
        android.view.View row = list.getChildAt(from), handle = ((adapter.TrackAdapter.Row) list.findViewHolderForAdapterPosition(from)).handle;
        // x is the handle's horizontal centre. y and end are the centres of the source and target
        // rows, both using the source row's height. Dragging row 1 (top 100, height 100) to row 0
        // (top 0) gives y 150 and end 50.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f, end = list.getChildAt(to).getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten evenly spaced moves with increasing event times. In the example above they step 140,
        // 130 and so on down to 50.
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, android.view.MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 11, android.view.MotionEvent.ACTION_UP, x, end, 0));
    }

    /** The card numbers of a my-album as the server lists them to the app (newest first). */
    static String cardsShown(String token, int myAlbumNo) throws Exception {
        StringBuilder cards = new StringBuilder();
        // sort=regist with order_by=desc asks for the newest cards first, the order in which the
        // app lists them.
        for (Object t : (java.util.List<?>) data(call("GET", "member/myAlbumTrack", "private=" + token + "&my_album_no=" + myAlbumNo + "&sort=regist&order_by=desc")).get("list"))
            cards.append(((Number) ((Map<?, ?>) t).get("card_no")).intValue()).append(' ');
        return cards.toString().trim();
    }

    /** The edit screen's selection bar removes the ticked tracks; a dragged order saved with Done is the one the detail shows. */
    @Test
    public void editRemovesAndReordersTracks() throws Exception {
        String token = member("edit@example.com", null);
        // Demo albums 101 and 102 give the member cards that the my-album can then hold.
        call("POST", "content/album/demo", "private=" + token + "&album_no=101");
        call("POST", "content/album/demo", "private=" + token + "&album_no=102");
        int no = ((Number) data(call("POST", "member/myAlbum", "private=" + token + "&name=Road+Trip&memo=")).get("my_album_no")).intValue();
        // card_no_list takes comma-separated card numbers, so one call adds all four cards.
        call("POST", "member/myAlbumTrack", "private=" + token + "&my_album_no=" + no + "&card_no_list=10101,10102,10103,10201");
        MainActivity main = launchMain();
        android.view.View screen = main.getWindow().getDecorView();
        openEdit(main, "Road Trip");
        waitFor("edit", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumEditFragment && row(screen, "Polar Night") != null);
        tap(row(screen, "Ice Road"));
        tap(row(screen, "Green Sky"));
        // The count must read 2 and its view must lie within the window, not merely exist.
        assertTrue(showsText(view(main, "selected_count_text"), "2") && inWindow(view(main, "selected_count_text")));
        tap(view(main, "delete_button"));
        waitFor("removed on the server", () -> {
            // Two of the four cards remain after the delete, listed newest first.
            try { return "10201 10101".equals(cardsShown(token, no)); } catch (Exception e) { throw new RuntimeException(e); }
        });
        waitFor("removed from the list", () -> row(screen, "Ice Road") == null && row(screen, "Green Sky") == null && !view(main, "selection_bar").isShown());
        // Dragging row 1 onto row 0 swaps the two remaining tracks, and Done saves that order,
        // reversing the server's listing.
        drag(((io.zenderen.zenderen.fragment.MyAlbumEditFragment) shown(main)).binding.trackList, 1, 0);
        view(main, "done_button").performClick();
        waitFor("the order on the server", () -> {
            try { return "10101 10201".equals(cardsShown(token, no)); } catch (Exception e) { throw new RuntimeException(e); }
        });
        view(main, "back_button").performClick();
        // String.matches must match the whole dump, so the leading and trailing ".*" let it check
        // only that Polar Night comes before Static.
        waitFor("the detail in the new order", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumDetailFragment
                && text(main).matches(".*Polar Night.*Static.*") && !text(main).contains("Ice Road") && inWindow(row(screen, "Polar Night")));

        // Each sort entry lists the tracks of its card type, in the detail and in the edit screen, and the sort text names it.
        call("POST", "content/album/demo", "private=" + token + "&album_no=103");
        // A card from a third demo album gives the VIDEO sort something to list.
        call("POST", "member/myAlbumTrack", "private=" + token + "&my_album_no=" + no + "&card_no_list=10301");
        sortBy(main, "VIDEO");
        waitFor("the video tracks", () -> text(main).contains("Paper Moon (Live)") && !text(main).contains("Polar Night"));
        sortBy(main, "AUDIO");
        waitFor("the audio tracks", () -> text(main).matches(".*Polar Night.*Static.*") && !text(main).contains("Paper Moon"));
        view(main, "edit_button").performClick();
        waitFor("the edit screen sorted as picked", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumEditFragment
                && row(screen, "Polar Night") != null && row(screen, "Paper Moon (Live)") == null);
        // The edit screen opens with the sort that was picked in the detail.
        assertEquals("AUDIO", ((android.widget.TextView) view(main, "sort_text")).getText().toString());
        sortBy(main, "VIDEO");
        waitFor("the video track to edit", () -> row(screen, "Paper Moon (Live)") != null && row(screen, "Polar Night") == null);
        sortBy(main, "ALL");
        waitFor("all tracks to edit", () -> row(screen, "Paper Moon (Live)") != null && row(screen, "Polar Night") != null);
    }

    /** A cover picked on a device without a camera folder to crop into cancels the crop, and the edit screen stays. */
    @Test
    public void coverWithoutCameraFolderCancelsTheCrop() throws Exception {
        String token = member("cover@example.com", null);
        call("POST", "member/myAlbum", "private=" + token + "&name=Road+Trip&memo=");
        MainActivity main = launchMain();
        android.view.View screen = main.getWindow().getDecorView();
        openEdit(main, "Road Trip");
        // The cover button acts once the album has loaded into the edit screen.
        waitFor("edit", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumEditFragment && view(main, "cover_button").isShown()
                && "Road Trip".equals(((android.widget.TextView) view(main, "title_edit")).getText().toString()));
        view(main, "cover_button").performClick();
        // Picks the second entry of the cover sheet.
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A PNG is lossless, so the quality argument of 100 has no effect; the image is a
            // blank 100 by 158 bitmap.
            android.graphics.Bitmap.createBitmap(100, 158, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Precondition: the DCIM/Camera folder does not exist on the test device.
        assertTrue(!new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera").exists());
        // The picked file is delivered as the result of the pick activity that the cover entry
        // started.
        Shadows.shadowOf(main).receiveResult(Shadows.shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        // Drains every remaining started-for-result intent. An implicit one with a null component
        // passes, but none may name a class ending in UCropActivity.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null; )
            assertTrue(String.valueOf(next.intent), next.intent.getComponent() == null || !next.intent.getComponent().getClassName().endsWith("UCropActivity"));
        assertTrue(shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumEditFragment && view(main, "cover_button").isShown());
    }

    /** The library's row of this my-album, its detail and the detail's edit button. */
    static void openEdit(MainActivity main, String name) throws InterruptedException {
        android.view.View screen = main.getWindow().getDecorView();
        view(main, "nav_library").performClick();
        waitFor("library row", () -> row(screen, name) != null);
        row(screen, name).performClick();
        // The edit button is clicked only once it is shown on a loaded detail.
        waitFor("detail", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumDetailFragment && view(main, "edit_button").isShown());
        view(main, "edit_button").performClick();
    }

    /** Picks an entry of the shown screen's sort, which its sort text then names. */
    static void sortBy(MainActivity main, String label) {
        view(main, "sort_text").performClick();
        // Idling lets the sort dialog appear before its entry is looked for.
        ShadowLooper.idleMainLooper();
        tap(AlbumTest.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        // A second idle lets the pick take effect before the sort text is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(label, ((android.widget.TextView) view(main, "sort_text")).getText().toString());
    }

    @Test
    public void memberWithoutAlbumsGetsAMessage() throws Exception {
        // No serial is registered and no my-album is created, so the member owns no albums.
        member("bob@example.com", null);
        MainActivity main = launchMain();
        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "profile_edit_menu").isShown());
        view(main, "profile_edit_menu").performClick();
        // After idling, the screen must still be my page, with no navigation having happened.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof io.zenderen.zenderen.fragment.MyPageFragment);
        // The latest toast must carry the text of that string resource.
        assertEquals(main.getString(2132017812), ShadowToast.getTextOfLatestToast());
    }

    /** My albums' pages live and go with the screen: shown again after a screen over it, and left behind nowhere once it is left. */
    @Test
    public void myAlbumPagesGoWithTheScreen() throws Exception {
        member("again@example.com", "ZENDEREN102B0001");
        MainActivity main = launchMain();
        android.view.View screen = main.getWindow().getDecorView();
        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "profile_edit_menu").isShown());
        view(main, "profile_edit_menu").performClick();
        waitFor("my albums", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumFragment && showsText(screen, "Summer Static"));
        // The drawer's profile screen over it, and back.
        main.binding.profileButton.performClick();
        waitFor("the member's info", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MemberInfoFragment);
        main.onBackPressed();
        waitFor("my albums again", () -> shown(main) instanceof io.zenderen.zenderen.fragment.MyAlbumFragment && showsText(screen, "Summer Static"));
        main.onBackPressed();
        waitFor("my page again", () -> view(main, "profile_edit_menu").isShown());
        // After leaving, the activity's framework fragment manager must hold no
        // MemberAlbumFragment or AlbumHiddenFragment. The offending fragment's string is used as
        // the failure message.
        for (android.app.Fragment left : main.getFragmentManager().getFragments())
            assertTrue(String.valueOf(left), !(left instanceof io.zenderen.zenderen.fragment.MemberAlbumFragment || left instanceof io.zenderen.zenderen.fragment.AlbumHiddenFragment));
    }
}
