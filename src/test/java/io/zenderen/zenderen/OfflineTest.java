/*
 * Drives the app under Robolectric from downloading an album, through cutting the network and
 * using the downloads screen, to the card viewer and full-screen player once back online, plus the
 * empty and logged-out states of that screen. openDownloads is the shared way into the downloads
 * screen, so its callers must already hold a MainActivity that is showing. withText finds a shown
 * text in a view tree. The vocal switch checks depend on AppPreferences.instrumentalMode, a static
 * the full-screen player flips, whose effect is checked on the volumes of the two players inside
 * the offline screen's ListAdapter fragment.
 */
package io.zenderen.zenderen;

import static io.zenderen.zenderen.MyAlbumTest.launchMain;
import static io.zenderen.zenderen.MyAlbumTest.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.listeners.ListAdapter;
import common.PlayerUtils;
import app.preferences.PreferenceStore;
import config.AppPreferences;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OfflineTest extends AppTest {

    /**
     * Robolectric records started activities instead of launching them, so the intent the download
     * button starts is taken from the application's shadow, checked to target
     * OfflineAlbumListActivity and only then built and set up; a wrong target fails here rather
     * than at a later lookup.
     */
    static ActivityController<OfflineAlbumListActivity> openDownloads(MainActivity main) throws Exception {
        view(main, "nav_library").performClick();
        // The download button is clicked only once the library screen shows it; clicking earlier
        // would start nothing and leave getNextStartedActivity null.
        waitFor("library", () -> view(main, "download_button").isShown());
        view(main, "download_button").performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineAlbumListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OfflineAlbumListActivity.class, next).setup();
    }

    @Test
    public void downloadedAlbumListsOffline() throws Exception {
        member("off@example.com", "ZENDEREN101A0002");
        // As the login screen stores it for a verified member.
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        MainActivity main = launchMain();
        // Opening the album's cards, while it is not on the device, downloads it.
        AlbumListFragment list = (AlbumListFragment) MyAlbumTest.shown(main);
        // Exactly one row is expected before its layout_item is clicked; more rows would make
        // getChildAt(0) ambiguous.
        waitFor("album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // The done toast is the sign the download finished, after which the download queue must
        // hold nothing pending.
        waitFor("download done", () -> main.getString(R.string.bg_playlist_done_message).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PlayerUtils.getDownloadQueue(main).pending.isEmpty());
        // Returning to the main screen first lets openDownloads reach the library tab.
        main.onBackPressed();
        // No network from here: the list comes from the database.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active NetworkInfo is kept so it can be restored later; setting null makes the
        // connectivity manager report no connection.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<OfflineAlbumListActivity> offlineScreen = openDownloads(main);
        Activity offline = offlineScreen.get();
        waitFor("offline list", () -> showsText(offline.getWindow().getDecorView(), "Northern Lights"));
        // The row opens the album's detail, whose second track plays in the offline player.
        withText(offline.getWindow().getDecorView(), "Northern Lights").performClick();
        waitFor("album detail", () -> withText(offline.getWindow().getDecorView(), "Ice Road") != null);
        ((View) withText(offline.getWindow().getDecorView(), "Ice Road").getParent()).performClick();
        waitFor("offline player", () -> withText(offline.getWindow().getDecorView(), "Down the ice road") != null);
        // Beyond being found among shown views, the lyric line must also pass inWindow.
        assertTrue("a lyric line shows", inWindow(withText(offline.getWindow().getDecorView(), "Down the ice road")));
        assertEquals("Ice Road", ((TextView) view(offline, "track_title")).getText().toString());

        // Back online, the card's image opens the card viewer on that card; maximize, its full-screen player.
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        view(offline, "album_image").performClick();
        Intent card = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardViewActivity viewer = Robolectric.buildActivity(CardViewActivity.class, card).setup().get();
        waitFor("the card", () -> "Ice Road".equals(viewer.binding.titleText.getText().toString()));
        assertTrue(viewer.binding.frontImage.isShown());
        view(offline, "maximize_button").performClick();
        // Pausing the offline screen matches what Android does when the full-screen player covers
        // it; it is resumed once that player finishes.
        offlineScreen.pause();
        Intent full = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FullscreenAudioPlayerActivity player = Robolectric.buildActivity(FullscreenAudioPlayerActivity.class, full).setup().get();
        waitFor("the vocal switch", () -> player.binding.vocalSwitch.isShown());
        assertEquals("Ice Road", player.getTitle().toString());
        // The offline player plays on underneath: each flip of the switch changes the track heard at once.
        ListAdapter offlinePlayer = (ListAdapter) offline.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ListAdapter).findFirst().get();
        // Each flip must toggle the mode and swap the volumes at once: starting with instrumental
        // false, a click makes it true and expects instPlayer at 1 and exoPlayer at 0. Two flips
        // bring the mode back to where it started.
        for (int flip = 0; flip < 2; flip++) {
            boolean instrumental = AppPreferences.instrumentalMode;
            player.binding.vocalSwitch.performClick();
            assertEquals(!instrumental, AppPreferences.instrumentalMode);
            assertEquals(instrumental ? 0f : 1f, offlinePlayer.instPlayer.getVolume(), 0f);
            assertEquals(instrumental ? 1f : 0f, offlinePlayer.exoPlayer.getVolume(), 0f);
        }
        // A third click leaves the mode opposite to its value before the loop, so the final checks
        // see a choice that changed.
        player.binding.vocalSwitch.performClick();

        // Back on the offline player, both tracks play in step and the switch's choice is the one heard.
        player.finish();
        offlineScreen.resume();
        // Both players must still be playing after resume, with the volumes matching the mode:
        // instrumental true means instPlayer 1 and exoPlayer 0.
        assertTrue(offlinePlayer.exoPlayer.isPlaying() && offlinePlayer.instPlayer.isPlaying());
        assertEquals(AppPreferences.instrumentalMode ? 1f : 0f, offlinePlayer.instPlayer.getVolume(), 0f);
        assertEquals(AppPreferences.instrumentalMode ? 0f : 1f, offlinePlayer.exoPlayer.getVolume(), 0f);
    }

    /** The shown TextView holding exactly this text, or null. */
    static TextView withText(View root, String text) {
        // A hidden view hides its whole subtree, so a match inside it is never returned.
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void emptyAndLoggedOutStates() throws Exception {
        member("none@example.com", "ZENDEREN102B0001");
        MainActivity main = launchMain();
        // This member has downloaded nothing, so the downloads screen must show the plain empty
        // text.
        Activity offline = openDownloads(main).get();
        waitFor("no album", () -> ((TextView) view(offline, "empty_text")).getText().toString()
                .equals(offline.getString(R.string.offline_empty)));
        // After clearLogin, a fresh offline screen built with no intent must show the login
        // variant of the empty text.
        AppPreferences.clearLogin();
        Activity loggedOut = Robolectric.buildActivity(OfflineAlbumListActivity.class).setup().get();
        waitFor("logged out", () -> ((TextView) view(loggedOut, "empty_text")).getText().toString()
                .equals(loggedOut.getString(R.string.offline_empty_login)));
    }
}
