/*
 * Takes one member through a video album on MainActivity under Robolectric: the album row, its
 * card played in PlayerVideoFragment, three entries of the player's menu, full screen with back,
 * and leaving the app. Each step waits with waitFor until the screen shows its result before the
 * fragment's fields are read. The fragment and its player are found once and reused for every
 * later check, so all menu actions are measured on the same playback. Time is moved on by idling
 * the main looper for a set span, which lets the speed be measured to the millisecond.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A video album's card plays in the video player, whose menu gives the watch-on-PC code, changes the speed and sets the sleep timer; it goes full screen; leaving goes on in picture-in-picture. */
public class VideoTest extends AppTest {

    @Test
    public void videoCardPlaysAndItsMenuWorks() throws Exception {
        ActivityController<MainActivity> main = new AlbumTest().loggedIn("video@test.io", 103);
        View root = main.get().getWindow().getDecorView();
        AlbumListFragment list = (AlbumListFragment) AlbumTest.shown(main);
        // Exactly one row must be laid out before the click, so the click reaches the album rather
        // than an empty list.
        waitFor("the album row", () -> list.binding.albumRecyclerView.getChildCount() == 1);
        list.binding.albumRecyclerView.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // The card is recognised by its title anywhere in the window's view tree.
        waitFor("the video card", () -> showsText(root, "Paper Moon (Live)"));
        ((SwiperFragment) AlbumTest.shown(main)).playView.performClick();
        waitFor("the video player on the card", () -> AlbumTest.shown(main) instanceof PlayerVideoFragment
                && ((PlayerVideoFragment) AlbumTest.shown(main)).binding.titleText.getText().toString().equals("Paper Moon (Live)"));
        PlayerVideoFragment video = (PlayerVideoFragment) AlbumTest.shown(main);
        assertTrue(video.player.isPlaying());
        // Only the end of the media id is compared, so the server's host part of the URL does not
        // affect the check.
        assertTrue(video.player.getCurrentMediaItem().mediaId.endsWith("media/card10301.mp4"));

        // Watch on PC: the server's code shows.
        video.binding.menuButton.performClick();
        // The menu opens as a dialog and the latest dialog is that menu; the PC item leads to a
        // new alert dialog whose title must be a six-digit code.
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_pc_view).performClick();
        waitFor("the PC code", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).matches("\\d{6}"));

        // Speed: 1.5x makes two seconds of the clock three seconds of video.
        video.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_speed).performClick();
        AlertDialog speeds = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem(4) picks the fifth entry of the speed list, which the check below expects to
        // be 1.5x.
        shadowOf(speeds).clickOnItem(4);
        long before = video.player.getCurrentPosition();
        // Idling the main looper for 2 seconds moves the clock by exactly 2000 ms, so at 1.5x the
        // position must move 2000 × 1.5 = 3000 ms, with no tolerance.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(3000L, video.player.getCurrentPosition() - before);

        // Sleep timer: 15 minutes counts down from 900 seconds.
        video.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_sleep_timer).performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_list)).getChildAt(0).performClick();
        // The first row of the timer list sets 15 minutes, held on the shared appController as 15
        // × 60 = 900 seconds.
        assertTrue(video.appController.sleepTimerEnabled);
        assertEquals(900, video.appController.sleepTimerSeconds);

        // Full screen from its button; back leaves full screen first and stays on the video.
        video.binding.fullscreenButton.performClick();
        // Idling runs the work the click posted before fullscreen and the orientation are read.
        ShadowLooper.idleMainLooper();
        assertTrue(video.fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.get().getRequestedOrientation());
        // The first back press only leaves full screen: the same fragment stays shown and the
        // orientation returns to portrait.
        main.get().onBackPressed();
        assertFalse(video.fullscreen);
        assertSame(video, AlbumTest.shown(main));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.get().getRequestedOrientation());

        // Leaving the app while the video plays continues it in picture-in-picture.
        main.userLeaving();
        // userLeaving sends onUserLeaveHint, after which the activity must report
        // picture-in-picture mode while the video plays.
        assertTrue(main.get().isInPictureInPictureMode());
    }
}
