/*
 * Checks the Library tab of MainActivity against the test server, with members and playlists
 * created through MyAlbumTest's helpers before the app launches. find walks a view tree for a
 * TextView with exactly the given text and is used to press items inside dialogs. before compares
 * positions in MyAlbumTest.text's screen text to check list order. The tests cover sorting, the
 * one-time import offer, loading a second page by a simulated scroll, and the empty state after a
 * logout.
 */
package io.zenderen.zenderen;

import static io.zenderen.zenderen.MyAlbumTest.launchMain;
import static io.zenderen.zenderen.MyAlbumTest.member;
import static io.zenderen.zenderen.MyAlbumTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.cardentry.QrResultDialog;
import java.util.List;
import java.util.Map;
import android.view.ViewGroup;
import android.widget.TextView;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class LibraryTest extends AppTest {

    /**
     * Searches in pre-order, checking the view itself before its children, and returns the first
     * match or null. The match is exact, so Mix 1 does not match Mix 10.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static boolean before(MainActivity main, String first, String second) {
        String shown = text(main);
        // Both strings must be present. indexOf returns -1 for a missing string, so without the
        // contains checks a missing first string would count as earlier.
        return shown.contains(first) && shown.contains(second) && shown.indexOf(first) < shown.indexOf(second);
    }

    @Test
    public void sortChangesTheOrder() throws Exception {
        // The second argument is null here. The import test passes a value and is then offered an
        // import.
        String token = member("lib@example.com", null);
        MyAlbumTest.call("POST", "member/myAlbum", "private=" + token + "&name=Alpha+Mix&memo=");
        MyAlbumTest.call("POST", "member/myAlbum", "private=" + token + "&name=Zoo+Tunes&memo=");
        MainActivity main = launchMain();
        view(main, "nav_library").performClick();
        // Newest first by default.
        waitFor("library", () -> before(main, "Zoo Tunes", "Alpha Mix"));
        assertEquals("2 PLAYLIST", ((TextView) view(main, "count_text")).getText().toString());
        assertEquals("Newest first", ((TextView) view(main, "sort_text")).getText().toString());
        view(main, "sort_text").performClick();
        // The sort choices are shown in a dialog, so the option is found by its text in the
        // dialog's window rather than in the activity.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "By name").performClick();
        waitFor("by name", () -> before(main, "Alpha Mix", "Zoo Tunes"));
        assertEquals("By name", ((TextView) view(main, "sort_label")).getText().toString());
    }

    /** A member with library items is offered their import on entering; importing makes a playlist of them. */
    @Test
    public void enteringOffersTheLibraryImport() throws Exception {
        String token = member("import@example.com", "ZENDEREN101A0001");
        MainActivity main = launchMain();
        view(main, "nav_library").performClick();
        // Both checks are needed: the latest dialog must be a QrResultDialog and it must actually
        // be showing.
        waitFor("the import offer", () -> ShadowDialog.getLatestDialog() instanceof QrResultDialog && ShadowDialog.getLatestDialog().isShowing());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Import").performClick();
        waitFor("the imported playlist", () -> text(main).contains("My library"));
        // Reads the server's list directly. Its first entry is the imported playlist, which must
        // hold the two imported tracks.
        Map<?, ?> playlist = (Map<?, ?>) ((List<?>) MyAlbumTest.data(MyAlbumTest.call("GET", "member/myAlbum", "private=" + token)).get("list")).get(0);
        assertEquals("My library", playlist.get("name"));
        assertEquals(2, ((Number) playlist.get("track_count")).intValue());
        // Answered: entering again offers nothing.
        view(main, "nav_archive").performClick();
        // After the reset getLatestDialog is null, so the final assert sees only a dialog raised
        // by entering the library a second time. Leaving for the archive tab first makes the click
        // a new entry.
        ShadowDialog.reset();
        view(main, "nav_library").performClick();
        waitFor("the library again", () -> text(main).contains("1 PLAYLIST"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** The library loads its next page as a finger scrolls the list. */
    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        String token = member("many@example.com", null);
        // Newest first, the rows run from Mix 25 down to Mix 1. The first wait needs Mix 6, the
        // twentieth row, and the second wait needs Mix 1, the last row, after the scroll.
        for (int i = 1; i <= 25; i++) MyAlbumTest.call("POST", "member/myAlbum", "private=" + token + "&name=Mix+" + i + "&memo=");
        MainActivity main = launchMain();
        view(main, "nav_library").performClick();
        waitFor("the first page", () -> text(main).contains("Mix 6 |"));
        assertEquals("25 PLAYLIST", ((TextView) view(main, "count_text")).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = view(main, "recycler_view");
        // A down event, 300 moves of 10 pixels each and an up event take the finger from y 300 to
        // y -2700. That is a 3000-pixel upward drag toward the end of the list.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int i = 1; i <= 300; i++)
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, android.view.MotionEvent.ACTION_MOVE, 10, 300 - i * 10, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 301, android.view.MotionEvent.ACTION_UP, 10, -2700, 0));
        // Twenty-five child rows with Mix 1 among them show that the later rows were added to the
        // list.
        waitFor("the second page", () -> list.getChildCount() == 25 && find(list, "Mix 1") != null);
    }

    @Test
    public void loggedOutLibraryAsksForLogin() throws Exception {
        member("out@example.com", null);
        MainActivity main = launchMain();
        // The member is signed in at launch and logged out inside the app, so the library is
        // opened without a login.
        view(main, "logout_button").performClick();
        waitFor("the logout", () -> !config.AppPreferences.isLoggedIn());
        view(main, "nav_library").performClick();
        waitFor("empty library", () -> view(main, "empty_layout").isShown());
        assertEquals("0 PLAYLIST", ((TextView) view(main, "count_text")).getText().toString());
        view(main, "empty_layout").performClick();
        // The shadow application records the started intent instead of launching it, so the next
        // started activity shows where the empty layout leads.
        assertEquals(IntroActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
