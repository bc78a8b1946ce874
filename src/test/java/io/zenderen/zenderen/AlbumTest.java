/*
 * Robolectric tests that drive MainActivity and its album screens against the server that the
 * inherited request helper calls. They check both what the views show and what the server stores
 * or logs. loggedIn joins a member through the API and saves the login in AppPreferences. It then
 * registers a MusicService binder for binding and sets up MainActivity until its album list has
 * loaded. Most tests start from there, tap views, and poll with waitFor. The field token is set by
 * loggedIn or by the hidden-tab test and is read by serverAlbums, so serverAlbums works only after
 * one of them has run.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.observers.ClickListener;
import app.preferences.PreferenceStore;
import androidx.media3.exoplayer.ExoPlayer;
import config.AppPreferences;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.activity.QrScanActivity;
import app.cardentry.AgreementDialog;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumFragment;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.SelectableItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import listeners.AudioPlayerFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Registering an album by serial from a push on MainActivity, its refusals, and opening the registered album. */
public class AlbumTest extends AppTest {
    /**
     * Private token of the member the current test logged in; every server call made for that
     * member passes it as "private".
     */
    String token;

    /** Joins and logs in on the server and returns the token ("private"). */
    static String join(String email) throws Exception {
        request("POST", "member/join", "email", email, "nickname", email.substring(0, email.indexOf('@')), "password", "secret12",
                "re_password", "secret12", "national", "KR");
        // Login answers with data.info.private, and that value is the token every later request
        // sends.
        Map<?, ?> data = (Map<?, ?>) request("POST", "member/login", "email", email, "password", "secret12", "device_id", "robo").get("data");
        return (String) ((Map<?, ?>) data.get("info")).get("private");
    }

    /** A member joined and logged in (with these albums registered, in this order), stored as the email login stores it, in MainActivity started as SplashActivity starts it. */
    ActivityController<MainActivity> loggedIn(String email, int... albumNos) throws Exception {
        token = join(email);
        for (int albumNo : albumNos) {
            // Albums are added through the demo endpoint in the order they are given, and each
            // call must answer code "00", or the setup fails there.
            assertEquals("00", request("POST", "content/album/demo", "private", token, "album_no", String.valueOf(albumNo)).get("code"));
        }
        Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) request("GET", "member/member/info", "private", token).get("data")).get("info");
        AppPreferences.getInstance();
        // These preference calls all finish before MainActivity is built, so the activity starts
        // with the member already saved as logged in.
        AppPreferences.load();
        AppPreferences.saveLogin(email, ((Number) info.get("no")).intValue(), token);
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        // The host's part of bindService: Android creates the bound MusicService and hands over its binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, MusicService.class);
        // Registering this service's binder for the intent lets Robolectric hand it to
        // MainActivity's bindService call; without the registration, that call has no binder to
        // deliver.
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MusicService.class), service.onBind(bind));
        // setup runs create, start, resume and visible, so the activity is fully laid out before
        // the wait begins.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The wait ends once listed returns non-null, which means the album list is showing and
        // has finished loading.
        waitFor("the album list", () -> listed(main.get()) != null);
        return main;
    }

    /** The albums of the album list now on MainActivity, once loaded; else null. */
    static List<SelectableItem> listed(MainActivity main) {
        Object shown = main.navHostFragment.o().z;
        // Returns the albums only when o().z holds an AlbumListFragment that is not loading; any
        // other screen, or a list that is still loading, gives null, so callers can poll this.
        return shown instanceof AlbumListFragment && !((AlbumListFragment) shown).isLoading ? ((AlbumListFragment) shown).albums : null;
    }

    /** The album list now on MainActivity, once its rows are drawn. */
    static AlbumListFragment albumList(MainActivity main, int rows) throws InterruptedException {
        // The child count must equal rows exactly, so later row indexes are within range; a list
        // with more or fewer drawn rows keeps this waiting.
        waitFor(rows + " album rows", () -> listed(main) != null && ((AlbumListFragment) main.navHostFragment.o().z).binding.albumRecyclerView.getChildCount() == rows);
        return (AlbumListFragment) main.navHostFragment.o().z;
    }

    /** The titles the album rows show, top to bottom. */
    static List<String> rowTitles(AlbumListFragment list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.binding.albumRecyclerView.getChildCount(); i++) {
            TextView title = list.binding.albumRecyclerView.getChildAt(i).findViewById(R.id.album_title);
            // A hidden title is recorded as null, so the list keeps one entry per row and each
            // index matches the child position.
            titles.add(title.isShown() ? title.getText().toString() : null);
        }
        return titles;
    }

    /** The shown TextView in the tree whose text is this; null when there is none. */
    static TextView withText(View root, String text) {
        // isShown is false for a view under any hidden ancestor, so a hidden view ends the search
        // of its whole subtree.
        if (!root.isShown()) return null;
        // The search is depth-first with an exact text match, and the first match in child order
        // wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps a row's album area, which opens the album's sheet. */
    static Dialog openSheet(AlbumListFragment list, String title) {
        // An unknown title gives -1, getChildAt(-1) returns null, and the click then throws.
        int row = rowTitles(list).indexOf(title);
        list.binding.albumRecyclerView.getChildAt(row).findViewById(R.id.layout_album).performClick();
        // Running the posted main-thread work makes the sheet show before it is fetched.
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet shows the title in upper case, so "Summer Static" reads "SUMMER STATIC".
        assertEquals(title.toUpperCase(), ((TextView) sheet.findViewById(R.id.actionDialogSongNameTextView)).getText().toString());
        return sheet;
    }

    /** The member's registered albums as the server holds them. */
    List<?> serverAlbums() throws Exception {
        return (List<?>) ((Map<?, ?>) request("GET", "content/album/list", "private", token).get("data")).get("list");
    }

    /** A push whose extra names a serial reaches the running MainActivity, which starts the register screen with it. */
    static AlbumRegisterActivity pushSerial(ActivityController<MainActivity> main, String serial) throws Exception {
        Bundle extra = new Bundle();
        extra.putString("target_serialnumber", serial);
        // Clearing first makes the poll below see only an activity that this push starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // newIntent delivers the push to the running MainActivity instead of building a new one;
        // the serial rides in a Bundle under "extra".
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("extra", extra));
        // A one-slot array lets the polling lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitFor("the register screen started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AlbumRegisterActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(serial, next[0].getStringExtra("serialnumber"));
        // Robolectric only records the started intent, so the register screen is built and set up
        // here from that intent.
        return Robolectric.buildActivity(AlbumRegisterActivity.class, next[0]).setup().get();
    }

    @Test
    public void registerBySerialThenOpenAlbum() throws Exception {
        ActivityController<MainActivity> main = loggedIn("reg@test.io");
        // The album must be missing before registration, so the later check proves that
        // registration added it.
        assertTrue(listed(main.get()).stream().noneMatch(a -> "Northern Lights".equals(a.title)));

        AlbumRegisterActivity reg = pushSerial(main, "ZENDEREN101A0001");
        // Checking the serial loads the album's title while the member is not yet its owner, and
        // the server still holds no album for this member.
        waitFor("the checked serial's album", () -> "Northern Lights".equals(reg.albumTitle));
        assertFalse(reg.isOwner);
        assertTrue(serverAlbums().isEmpty());

        view(reg, "register_button").performClick();
        waitFor("the registration", () -> reg.isOwner);
        // Once registered, the screen shows the album's track count, and the server now lists one
        // album.
        waitFor("the track count", () -> showsText(reg.getWindow().getDecorView(), "3 Track / "));
        assertEquals(1, serverAlbums().size());
        // The register animation ends by arming the button that opens the album.
        View open = view(reg, "action_button");
        waitFor("the open button", () -> {
            // Each poll advances the main looper by 200 ms, so the register animation can run to
            // its end.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // The open button counts as armed once its click listener is a ClickListener.
            return shadowOf(open).getOnClickListener() instanceof ClickListener;
        });
        open.performClick();
        assertTrue(reg.isFinishing());
        // The register screen finishes with result code 9000 and an album_no extra of 101.
        assertEquals(9000, shadowOf(reg).getResultCode());
        Intent result = shadowOf(reg).getResultIntent();
        assertEquals(101, result.getIntExtra("album_no", 0));

        // MainActivity opens the album's cards: its three tracks.
        shadowOf(main.get()).receiveResult(reg.getIntent(), 9000, result);
        View root = main.get().getWindow().getDecorView();
        // "1 / 3" is the counter shown on the first of the album's three cards.
        waitFor("the album's tracks", () -> showsText(root, "1 / 3"));

        // On the home tab, the album list holds the registered album; its row opens the album again.
        view(main.get(), "nav_main_home").performClick();
        waitFor("the album list with the album", () -> listed(main.get()) != null
                && listed(main.get()).stream().anyMatch(a -> "Northern Lights".equals(a.title)));
        AlbumListFragment list = (AlbumListFragment) main.get().navHostFragment.o().z;
        waitFor("the album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        waitFor("the album's tracks again", () -> showsText(root, "1 / 3"));
        SwiperFragment album = (SwiperFragment) main.get().navHostFragment.o().z;
        assertEquals(101, album.albumNo);
        album.cardView.performClick();
        // A click on the card moves to the next card, so the counter then reads "2 / 3".
        assertTrue(showsText(root, "2 / 3"));
    }

    @Test
    public void unknownOrTakenSerialIsRefused() throws Exception {
        String otherToken = join("other@test.io");
        // Another member already owns serial 102B0001, which makes it a taken serial.
        assertEquals("00", request("POST", "content/album", "private", otherToken, "serialnumber", "ZENDEREN102B0001").get("code"));
        ActivityController<MainActivity> main = loggedIn("refused@test.io");
        // This member registers 101A0002 straight through the server, so one album exists before
        // the loop runs.
        assertEquals("00", request("POST", "content/album", "private", token, "serialnumber", "ZENDEREN101A0002").get("code"));

        // The first serial is unknown to the server and the second belongs to the other member;
        // both should end in the help error with no album title.
        for (String serial : new String[] {"ZENDEREN999X0999", "ZENDEREN102B0001"}) {
            AlbumRegisterActivity reg = pushSerial(main, serial);
            waitFor("the error of " + serial, () -> showsText(reg.getWindow().getDecorView(), "Need help registering?"));
            assertNull(reg.albumTitle);
            // The error covers the Register button: a tap there starts nothing.
            CustomerTest.tap(view(reg, "register_button"));
        }
        assertEquals(1, serverAlbums().size());

        // The member's own serial checks out, but registering it again is refused with the server's message.
        AlbumRegisterActivity again = pushSerial(main, "ZENDEREN101A0002");
        // The member's own serial reaches the owner state before the register button is pressed
        // again.
        waitFor("the owned album", () -> again.isOwner);
        view(again, "register_button").performClick();
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("This album is already registered.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the refusal, the screen stays open with its button still clickable, and the server
        // still counts one album.
        assertTrue(view(again, "register_button").isClickable());
        assertFalse(again.isFinishing());
        assertEquals(1, serverAlbums().size());
    }

    /** The screen now on MainActivity's nav host. */
    static Object shown(ActivityController<MainActivity> main) {
        return main.get().navHostFragment.o().z;
    }

    /** Whether the server holds a card_play log of this card. */
    static boolean played(String cardNo) {
        // The stream reads a copy of server.logs, not the live list, and matches the path together
        // with the card number.
        return new ArrayList<>(server.logs).stream().anyMatch(l -> "member/log/card_play".equals(l.get("path")) && cardNo.equals(l.get("card_no")));
    }

    @Test
    public void playAlbumFromItsCard() throws Exception {
        ActivityController<MainActivity> main = loggedIn("play@test.io", 101);
        View root = main.get().getWindow().getDecorView();
        AlbumListFragment list = (AlbumListFragment) shown(main);
        waitFor("the album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // Waiting for both the counter and the first card's title makes sure the card content has
        // loaded before play is pressed.
        waitFor("the album's first card", () -> showsText(root, "1 / 3") && showsText(root, "Polar Night"));

        // The card's play action opens the audio player on it.
        ((SwiperFragment) shown(main)).playView.performClick();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        waitFor("the player on the first card", () -> shown(main) instanceof AudioPlayerFragment && showsText(root, "Polar Night")
                && showsText(root, "Under the polar night") && played("10101"));
        assertTrue(app.audioPlayer.isPlaying());
        // The media id ends with the card's file path, so card 10101 plays media/card10101.mp3.
        assertTrue(app.audioPlayer.getCurrentMediaItem().mediaId.endsWith("media/card10101.mp3"));
        // Playback also keeps the application's MusicService active.
        assertTrue(app.musicService.isActive());

        ((AudioPlayerFragment) shown(main)).nextButton.performClick();
        waitFor("the second card", () -> showsText(root, "Ice Road") && played("10102"));
        // Index 1 is the second item in the player's queue, which is Ice Road.
        assertEquals(1, app.audioPlayer.getCurrentMediaItemIndex());

        // Back on the cards, the mini player brings the player back on the same track.
        main.get().onBackPressed();
        waitFor("the album's cards", () -> shown(main) instanceof SwiperFragment);
        // With playback still going on the card screen, the mini player is shown, and tapping it
        // returns to the same track.
        assertTrue(main.get().binding.miniPlayer.isShown());
        main.get().binding.miniPlayer.performClick();
        waitFor("the player back", () -> shown(main) instanceof AudioPlayerFragment && showsText(root, "Ice Road"));
        assertEquals(1, app.audioPlayer.getCurrentMediaItemIndex());
        assertTrue(app.audioPlayer.isPlaying());

        // The player's playlist lists the album's tracks; choosing the third plays it.
        ((AudioPlayerFragment) shown(main)).playlistButton.performClick();
        // Robolectric records the playlist start, and the activity is then built from that intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class, next).setup().get();
        waitFor("the album's tracks listed", () -> playlist.binding.recyclerView.getChildCount() == 3);
        assertTrue(showsText(playlist.binding.recyclerView.getChildAt(2), "Green Sky"));
        // Every row must lie inside the window, so taps and touches on it land on it.
        for (int i = 0; i < 3; i++) assertTrue("row " + i + " shows", inWindow(playlist.binding.recyclerView.getChildAt(i)));
        tap(playlist.binding.recyclerView.getChildAt(2));
        // Choosing the third row moves the player to index 2 and logs card 10103.
        waitFor("the third card playing", () -> app.audioPlayer.getCurrentMediaItemIndex() == 2 && played("10103"));
        assertTrue(app.audioPlayer.isPlaying());

        // A long press selects a row, and the menu's confirm removes it from the list.
        View first = playlist.binding.recyclerView.getChildAt(0);
        int[] at = new int[2];
        first.getLocationInWindow(at);
        // Down and up at the row's centre with one second of looper time between them form a long
        // press, which turns on edit mode.
        touch(first.getRootView(), MotionEvent.ACTION_DOWN, at[0] + first.getWidth() / 2f, at[1] + first.getHeight() / 2f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(first.getRootView(), MotionEvent.ACTION_UP, at[0] + first.getWidth() / 2f, at[1] + first.getHeight() / 2f);
        assertTrue(playlist.isEditMode);
        playlist.binding.menuConfirmButton.performClick();
        // The confirm removes the first row, leaving two items and no Polar Night.
        waitFor("the first track removed", () -> playlist.items.size() == 2 && !showsText(playlist.binding.recyclerView, "Polar Night"));

        // The screen closes, and the player lost the track too: Previous twice from Green Sky stays on Ice Road.
        assertTrue(playlist.isFinishing());
        // The screen returns RESULT_OK as it closes.
        assertEquals(Activity.RESULT_OK, shadowOf(playlist).getResultCode());
        ((AudioPlayerFragment) shown(main)).previousButton.performClick();
        ((AudioPlayerFragment) shown(main)).previousButton.performClick();
        // With the queue now Ice Road and Green Sky, two Previous presses from Green Sky end on
        // Ice Road at the head of the queue.
        assertTrue(app.audioPlayer.getCurrentMediaItem().mediaId.endsWith("media/card10102.mp3"));
    }

    /** A member with album 101 on the audio player of its first card: home row, its cards, play. */
    ActivityController<MainActivity> playing(String email) throws Exception {
        ActivityController<MainActivity> main = loggedIn(email, 101);
        AlbumListFragment list = (AlbumListFragment) shown(main);
        waitFor("the album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // The same path as the start of playAlbumFromItsCard: open album 101 from its only row,
        // wait for the first card, then press play.
        waitFor("the album's first card", () -> showsText(main.get().getWindow().getDecorView(), "Polar Night"));
        ((SwiperFragment) shown(main)).playView.performClick();
        waitFor("the player on the first card", () -> shown(main) instanceof AudioPlayerFragment
                && showsText(main.get().getWindow().getDecorView(), "Under the polar night") && played("10101"));
        return main;
    }

    /** The player's Playlist button: the playlist screen with the album's three tracks. */
    static PlaylistActivity openPlaylist(ActivityController<MainActivity> main) throws Exception {
        ((AudioPlayerFragment) shown(main)).playlistButton.performClick();
        // The playlist activity is built from the intent that the Playlist button started.
        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor("the album's tracks listed", () -> playlist.binding.recyclerView.getChildCount() == 3);
        // All three rows must be fully in the window, so later taps and drags reach them.
        for (int i = 0; i < 3; i++) assertTrue("row " + i + " shows", inWindow(playlist.binding.recyclerView.getChildAt(i)));
        return playlist;
    }

    static List<String> playlistTitles(PlaylistActivity playlist) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < playlist.binding.recyclerView.getChildCount(); i++)
            titles.add(((TextView) playlist.binding.recyclerView.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
        return titles;
    }

    /** The playlist's category row: the sheet's choice is shown and the list loads again. */
    static void chooseCategory(PlaylistActivity playlist, String category) {
        playlist.binding.categoryText.performClick();
        // Picks the option whose text matches exactly in the latest dialog; no match leaves null
        // and the click throws.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), category).performClick();
        // The chosen category must show in sortLabel at once, before the list reloads.
        assertEquals(category, playlist.binding.sortLabel.getText().toString());
    }

    @Test
    public void playlistCategoryListsItsTracks() throws Exception {
        PlaylistActivity playlist = openPlaylist(playing("category@test.io"));
        // The playlist opens on the ALL category.
        assertEquals("ALL", playlist.binding.categoryText.getText().toString());
        // The album's cards are audio cards: the video category lists none of them, audio and all three.
        chooseCategory(playlist, "VIDEO");
        // An empty list gives nothing to wait for, so the looper runs ten times over about 200 ms
        // before the count is checked.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, playlist.binding.recyclerView.getChildCount());
        for (String category : new String[] {"AUDIO", "ALL"}) {
            chooseCategory(playlist, category);
            // AUDIO and then ALL must each list all three tracks in album order.
            waitFor(category + " tracks", () -> playlistTitles(playlist).equals(List.of("Polar Night", "Ice Road", "Green Sky")));
        }
    }

    @Test
    public void playlistDragReordersThePlayer() throws Exception {
        ActivityController<MainActivity> main = playing("drag@test.io");
        PlaylistActivity playlist = openPlaylist(main);
        // The first row's handle is dragged below the third row, by a finger on the window.
        ViewGroup rows = playlist.binding.recyclerView;
        View handle = rows.getChildAt(0).findViewById(R.id.drag_handle), window = rows.getRootView();
        int[] at = new int[2], third = new int[2];
        handle.getLocationInWindow(at);
        rows.getChildAt(2).getLocationInWindow(third);
        // below is 10 px under the third row's bottom edge, in window coordinates, because the
        // touches are sent to the root view.
        float x = at[0] + handle.getWidth() / 2f, y = at[1] + handle.getHeight() / 2f, below = third[1] + rows.getChildAt(2).getHeight() + 10;
        assertTrue("the handle and the place below the third row lie in the window", handle.isShown() && handle.getHeight() > 0 && below < window.getHeight());
        touch(window, MotionEvent.ACTION_DOWN, x, y);
        // A 20 px move comes before the long move, so the drag begins before the row travels below
        // the third row.
        touch(window, MotionEvent.ACTION_MOVE, x, y + 20);
        touch(window, MotionEvent.ACTION_MOVE, x, below);
        touch(window, MotionEvent.ACTION_UP, x, below);
        // Dropping below the third row moves Polar Night from first to last.
        assertEquals(List.of("Ice Road", "Green Sky", "Polar Night"), playlistTitles(playlist));

        // The player holds that order: Polar Night goes on, now last, and Previous plays Green Sky.
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The track that was playing keeps playing and is now at index 2.
        assertEquals(2, app.audioPlayer.getCurrentMediaItemIndex());
        assertTrue(app.audioPlayer.getCurrentMediaItem().mediaId.endsWith("media/card10101.mp3"));
        ((AudioPlayerFragment) shown(main)).previousButton.performClick();
        // Previous from index 2 plays Green Sky, and the server logs card 10103.
        waitFor("Green Sky played", () -> played("10103") && showsText(main.get().getWindow().getDecorView(), "Green Sky"));
    }

    @Test
    public void destroyedMainStopsPlayback() throws Exception {
        ActivityController<MainActivity> main = playing("destroy@test.io");
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The local reference keeps the old player reachable after app.audioPlayer is cleared.
        ExoPlayer player = app.audioPlayer;
        assertTrue(player.isPlaying());
        // Destroying MainActivity stops the player and sets app.audioPlayer to null.
        main.pause().stop().destroy();
        assertFalse(player.isPlaying());
        assertNull(app.audioPlayer);
    }

    @Test
    public void rowsShowAlbumsAndSortByName() throws Exception {
        ActivityController<MainActivity> main = loggedIn("rows@test.io", 101, 102);
        AlbumListFragment list = albumList(main.get(), 2);
        // containsAll ignores order, because the default row order is not fixed here.
        assertTrue(rowTitles(list).containsAll(List.of("Summer Static", "Northern Lights")));
        View first = list.binding.albumRecyclerView.getChildAt(0);
        // The first row shows the artist of whichever album comes first.
        assertTrue(showsText(first, "Aurora Line") || showsText(first, "Neon Harbor"));

        // A row's sort button opens the orders; "By name" stores it and reloads the rows in that order.
        first.findViewById(R.id.button_sort).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "By name").performClick();
        // By name puts Northern Lights before Summer Static, and sortLabel then shows the stored
        // order.
        waitFor("the rows by name", () -> rowTitles(list).equals(List.of("Northern Lights", "Summer Static")));
        assertEquals("By name", list.binding.sortLabel.getText().toString());
    }

    @Test
    public void loggedOutListShowsBanners() throws Exception {
        ActivityController<MainActivity> main = loggedIn("banners@test.io");
        View root = main.get().getWindow().getDecorView();
        // Logged out from the drawer, the album list shown again shows the banners.
        main.get().binding.logoutButton.performClick();
        // Visiting the archive tab and going back shows the album list again, this time logged
        // out.
        view(main.get(), "nav_archive").performClick();
        main.get().onBackPressed();
        // The logged-out list shows both banners, found by their text.
        waitFor("the banners", () -> showsText(root, "Northern Lights out now") && showsText(root, "How to register an album"));
    }

    @Test
    public void sheetOpensAlbumDetail() throws Exception {
        ActivityController<MainActivity> main = loggedIn("detail@test.io", 101, 102);
        Dialog sheet = openSheet(albumList(main.get(), 2), "Summer Static");
        // actionLayout2 closes the sheet and opens the detail of the album it was opened for.
        sheet.findViewById(R.id.actionLayout2).performClick();
        assertFalse(sheet.isShowing());
        View root = main.get().getWindow().getDecorView();
        waitFor("the album's detail", () -> main.get().navHostFragment.o().z instanceof AlbumDetailFragment && showsText(root, "Neon Harbor"));
        // The detail screen's albumNo must be 102, the album behind Summer Static.
        assertEquals(102, ((AlbumDetailFragment) main.get().navHostFragment.o().z).albumNo);
    }

    @Test
    public void sheetHidesAlbumOntoHiddenTab() throws Exception {
        // Started from the launcher, which stores the member my page shows.
        token = MyAlbumTest.member("hide@test.io", null);
        // The flag and the demo albums are set after the member is stored and before MainActivity
        // starts, so the first list load already includes both albums.
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        for (String albumNo : new String[] {"101", "102"}) {
            request("POST", "content/album/demo", "private", token, "album_no", albumNo);
        }
        MainActivity main = MyAlbumTest.launchMain();
        AlbumListFragment list = albumList(main, 2);
        // actionLayout1 hides Northern Lights, which leaves only Summer Static in the rows and one
        // album in the server's list.
        openSheet(list, "Northern Lights").findViewById(R.id.actionLayout1).performClick();
        waitFor("the row gone", () -> rowTitles(list).equals(List.of("Summer Static")));
        assertEquals(1, serverAlbums().size());

        // My page's album entry: the hidden tab holds the hidden album.
        View root = main.getWindow().getDecorView();
        view(main, "nav_my").performClick();
        // Tapping the My tab does nothing further until the profile menu is shown.
        waitFor("my page", () -> view(main, "profile_edit_menu").isShown());
        view(main, "profile_edit_menu").performClick();
        waitFor("my albums", () -> main.navHostFragment.o().z instanceof MyAlbumFragment && showsText(root, "Summer Static"));
        MyAlbumFragment albums = (MyAlbumFragment) main.navHostFragment.o().z;
        assertEquals("Hidden albums", albums.binding.tabLayout.i(1).b.toString());
        // The value read from i(1).b must be "Hidden albums", and selecting i(1) must show the
        // hidden Northern Lights.
        albums.binding.tabLayout.i(1).select();
        waitFor("the hidden album", () -> showsText(root, "Northern Lights"));
    }

    @Test
    public void sheetListensToAlbum() throws Exception {
        ActivityController<MainActivity> main = loggedIn("listen@test.io", 101);
        Dialog sheet = openSheet(albumList(main.get(), 1), "Northern Lights");
        // The listen row shows once the album's audio arrived.
        View listen = sheet.findViewById(R.id.listenButton);
        // The poll waits until the listen button is shown, because it appears only after the
        // album's audio has arrived.
        waitFor("the listen row", listen::isShown);
        listen.performClick();
        assertFalse(sheet.isShowing());
        waitFor("the album's cards", () -> main.get().navHostFragment.o().z instanceof SwiperFragment
                && showsText(main.get().getWindow().getDecorView(), "1 / 3"));
        // Listen closes the sheet and opens album 101's cards on the first of three.
        assertEquals(101, ((SwiperFragment) main.get().navHostFragment.o().z).albumNo);
    }

    @Test
    public void registerEntryTypedSerialAsksAgreementFirst() throws Exception {
        // With the camera permission granted up front, the scanner sets up without any permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> main = loggedIn("typed@test.io");
        QrScanActivity qr = openScanner(main.get());
        // Each typed key goes in before the cursor, which the field keeps at its start.
        for (char c : "zenderen103c0001".toCharArray()) {
            // Math.max keeps a selection start of -1 from being used as the insert position.
            qr.binding.codeInput.getText().insert(Math.max(0, qr.binding.codeInput.getSelectionStart()), String.valueOf(c));
        }
        // Sixteen typed characters show upper-cased and split into groups of four.
        assertEquals("ZEND EREN 103C 0001", qr.binding.codeInput.getText().toString());
        qr.binding.submitButton.performClick();
        assertTrue(qr.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The scanner's result goes to MainActivity, and the next started activity must be the
        // register screen.
        shadowOf(main.get()).receiveResult(qr.getIntent(), shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumRegisterActivity.class.getName(), next.getComponent().getClassName());
        AlbumRegisterActivity reg = Robolectric.buildActivity(AlbumRegisterActivity.class, next).setup().get();
        waitFor("the typed serial's album", () -> "Paper Moon".equals(reg.albumTitle));

        // The album's account link asks for the agreement before it registers.
        view(reg, "register_button").performClick();
        ShadowLooper.idleMainLooper();
        // Nothing is registered until the agreement is accepted.
        assertTrue(serverAlbums().isEmpty());
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.binding.agreeRow.performClick();
        // The agree row is tapped before confirm, and after confirm the member becomes the owner
        // and the server counts one album.
        agreement.binding.confirmButton.performClick();
        waitFor("the registration", () -> reg.isOwner);
        assertEquals(1, serverAlbums().size());
    }

    /** The album list's menu: "Register an album" starts the scanner through MainActivity's launcher. */
    static QrScanActivity openScanner(MainActivity main) throws Exception {
        // Clearing first makes the next started activity the one this menu choice launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((AlbumListFragment) main.navHostFragment.o().z).binding.menuButton.performClick();
        // The menu dialog's "Register an album" entry starts QrScanActivity, which is built from
        // the recorded intent.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Register an album").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QrScanActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QrScanActivity.class, started).setup().get();
    }
}
