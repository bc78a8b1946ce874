/*
 * Covers the voice card screens on MainActivity against the test server: listing the member's
 * artists and cards, an artist's home and voice book, opening a card from a link and registering
 * it, and the refusals the server gives when collecting. loggedIn does by hand what the app would
 * do at start: it joins and logs in with raw requests, stores the login, binds MusicService
 * through the shadow application and starts MainActivity, keeping its controller in the static
 * field for later intents. collect goes through the app's own API client with blocking calls,
 * while collected asks the server directly what it holds, so the tests can compare the screens
 * with the server's state.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import app.zenderen.callbacks.FragmentNavigator;
import config.AppPreferences;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import app.listeners.RegisterFragment;
import api.ApiResponse;
import api.ZenderenApi;
import network.ApiClient;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The voice book screens: the artists, an artist's home and book, and collecting its photo cards. */
public class VoiceBookTest extends AppTest {

    /**
     * Set on every loggedIn call and used to hand new intents to that activity; being static, it
     * always refers to the activity of the latest loggedIn.
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /** Joins and logs in on the server, stores the login as the login observer does, and starts MainActivity as the splash does. */
    static MainActivity loggedIn(String email) throws Exception {
        // The nickname is the part of the email before the at sign; an email without one makes
        // indexOf give -1 and substring throw.
        request("POST", "member/join", "email", email, "nickname", email.substring(0, email.indexOf('@')), "password", "pass1234",
                "re_password", "pass1234", "national", "KR");
        // The login answer's data.info holds the member number and the private token stored below.
        Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) request("POST", "member/login", "email", email, "password", "pass1234",
                "device_id", device.DeviceInfo.getDeviceId(), "push_token", "").get("data")).get("info");
        AppPreferences.getInstance();
        AppPreferences.load();
        AppPreferences.saveLogin(email, ((Number) info.get("no")).intValue(), (String) info.get("private"));
        Application app = RuntimeEnvironment.getApplication();
        // The host's part of bindService: Android creates the bound MusicService and hands over its binder.
        Intent bind = new Intent(app, MusicService.class);
        // The service is created through Robolectric and its binder registered with the shadow
        // application, so the activity's bindService for this intent connects to this instance.
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MusicService.class), service.onBind(bind));
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity main = controller.get();
        // navController is only set after setup returns, so the helper waits before handing back
        // the activity.
        waitFor("the main screen", () -> main.navController != null);
        return main;
    }

    /** Checks a photo card's serial and collects the card, through the app's own API calls; the collect answer. */
    static ApiResponse collect(String serial, int cardNo) {
        ZenderenApi api = ApiClient.getInstance().create(ZenderenApi.class);
        // The serial is checked first; any code other than 00 ends here with the check's own
        // answer, which is where an unknown serial's message comes from.
        ApiResponse check = api.checkVoiceBookCollection(AppPreferences.getToken(), serial).blockingGet();
        if (!"00".equals(check.code)) return check;
        // The fixed leading arguments and the three nulls are passed as they stand; the token, the
        // card number and the serial come last.
        return api.collectVoiceBookSerial("FANDING", "a", "1.3.9", "en", null, null, null, AppPreferences.getToken(), cardNo, serial).blockingGet();
    }

    /** The member's collected cards of an artist, as the server holds them. */
    static List<?> collected(int artistNo) throws Exception {
        // Asks for the collected cards only, newest first; the list is data.voices of the answer.
        return (List<?>) ((Map<?, ?>) request("GET", "voiceBook/voiceCardList", "private", AppPreferences.getToken(),
                "artist_no", String.valueOf(artistNo), "isCollect", "true", "sortBy", "latest").get("data")).get("voices");
    }

    static Object shown(MainActivity main) {
        return main.navHostFragment.o().z;
    }

    @Test
    public void artistsHomeAndBook() throws Exception {
        MainActivity main = loggedIn("voice@test.io");
        // A new member starts with no cards of artist 1, and one successful collect gives exactly
        // one.
        assertTrue(collected(1).isEmpty());
        assertEquals("00", collect("SPC501X", 501).code);
        assertEquals(1, collected(1).size());

        view(main, "nav_voicecardlist").performClick();
        waitFor("the artist rows", () -> shown(main) instanceof VoiceCardMainFragment
                && ((VoiceCardMainFragment) shown(main)).binding.cardContainer.getChildCount() == 2);
        VoiceCardMainFragment cards = (VoiceCardMainFragment) shown(main);
        assertEquals("Aurora Line", ((TextView) cards.binding.cardContainer.getChildAt(0)).getText().toString());
        // The artist's row opens the member's cards of that artist; a card row opens it in the voice player.
        cards.binding.cardContainer.getChildAt(0).performClick();
        // The artist's cards show in a second VoiceCardMainFragment, so the wait compares identity
        // with cards to tell the two lists apart.
        waitFor("the artist's cards", () -> shown(main) instanceof VoiceCardMainFragment && shown(main) != cards
                && ((VoiceCardMainFragment) shown(main)).binding.cardContainer.getChildCount() == 1);
        VoiceCardMainFragment artistCards = (VoiceCardMainFragment) shown(main);
        assertEquals("Good morning", ((TextView) artistCards.binding.cardContainer.getChildAt(0)).getText().toString());
        artistCards.binding.cardContainer.getChildAt(0).performClick();
        // voiceCard is set once the card has loaded; titles are read only after that.
        waitFor("the card in the player", () -> shown(main) instanceof RegisterFragment && ((RegisterFragment) shown(main)).voiceCard != null);
        assertEquals("Good morning", ((RegisterFragment) shown(main)).binding.titleView.getText().toString());
        // Its voice plays on the shared player.
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // The card plays on the application's audioPlayer, not on a player of the fragment.
        assertTrue(app.audioPlayer.isPlaying());
        assertTrue(app.audioPlayer.getCurrentMediaItem().mediaId.endsWith("media/spc501.mp3"));

        Bundle args = new Bundle();
        args.putInt("artistNo", 1);
        // The artist home is reached by navigating with an artistNo argument rather than by a
        // click.
        FragmentNavigator.getInstance().navigate(R.id.VoiceMyArtistDetailFragment, args);
        waitFor("the artist home", () -> shown(main) instanceof VoiceArtistHomeFragment && ((VoiceArtistHomeFragment) shown(main)).artist != null);
        VoiceArtistHomeFragment home = (VoiceArtistHomeFragment) shown(main);
        assertEquals("Aurora Line", home.nameView.getText().toString());
        // Two cards in total and one collected match the single card collected above.
        assertEquals(2, home.artist.numTotal);
        assertEquals(1, home.artist.numCollection);

        // The book button opens the artist's voice book with its cards; the collected one is purchased.
        ((android.view.ViewGroup) home.nameView.getParent()).getChildAt(2).performClick();
        // The book has loaded once voices holds both of the artist's cards.
        waitFor("the voice book", () -> shown(main) instanceof VoiceBookFragment && ((VoiceBookFragment) shown(main)).voices.size() == 2);
        VoiceBookFragment book = (VoiceBookFragment) shown(main);
        assertEquals("Aurora voice book", book.titleView.getText().toString());
        assertEquals(1, book.purchasedVoices.size());
        // The cells are laid out after the data arrives, so they get their own wait.
        waitFor("the card cells", () -> book.list.getChildCount() == 2);
        // The collected card's cell opens it in the voice player.
        book.list.getChildAt(0).findViewById(R.id.click_area).performClick();
        waitFor("the cell's card in the player", () -> shown(main) instanceof RegisterFragment && ((RegisterFragment) shown(main)).voiceCard != null);
        assertEquals("Good morning", ((RegisterFragment) shown(main)).binding.titleView.getText().toString());
        assertEquals("Good morning, have a nice day", ((RegisterFragment) shown(main)).binding.textView.getText().toString());
    }

    /** A photo card's link opens that card in the voice player; its register button collects it on the server. */
    @Test
    public void photoCardLinkRegistersTheCard() throws Exception {
        MainActivity main = loggedIn("link@test.io");
        // The card's link (as its NFC tag or a web page hands it over) reaches the running MainActivity.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("url", "https://zenderen.example/spc?serialnumber=SPC502X"));
        // The url extra with a serialnumber query opens the card of that serial in the player.
        waitFor("the linked card", () -> shown(main) instanceof RegisterFragment && ((RegisterFragment) shown(main)).voiceCard != null);
        RegisterFragment player = (RegisterFragment) shown(main);
        assertEquals("Good night", player.binding.titleView.getText().toString());
        // The register button shows because the card is not yet the member's.
        assertTrue(player.binding.registerButton.isShown());
        player.binding.registerButton.performClick();
        // The first registration explains voice cards first; its button goes on.
        waitFor("the explanation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        // LibraryTest.find locates the view showing OK in the sheet's window; clicking it goes on
        // with the registration.
        LibraryTest.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        // collected throws a checked Exception, which is wrapped because the wait condition cannot
        // throw it.
        waitFor("collected on the server", () -> {
            try { return collected(1).size() == 1; } catch (Exception e) { throw new RuntimeException(e); }
        });
        // The shown player is updated in place: its voiceCard reports isMine and the register
        // button hides.
        waitFor("shown as the member's card", () -> player.voiceCard.isMine && !player.binding.registerButton.isShown());
    }

    /** An unknown serial, a serial of another card and an already collected card are refused; the collection stays as it was. */
    @Test
    public void collectRefusals() throws Exception {
        loggedIn("refuse@test.io");
        // A lower-case serial collects card 503; the upper-case serial below is then treated as
        // that same card.
        assertEquals("00", collect("spc503x", 503).code);
        // An unknown serial already fails at the check, so collect returns the check's code 01 and
        // message.
        ApiResponse unknown = collect("SPC999X", 501);
        assertEquals("01", unknown.code);
        assertEquals("This photo card does not exist.", unknown.message);
        // A serial that exists, paired with another card's number, is also refused with 01.
        assertEquals("01", collect("SPC502X", 501).code);
        ApiResponse again = collect("SPC503X", 503);
        assertEquals("02", again.code);
        assertEquals("This photo card is already collected.", again.message);
        // Card 503 belongs to artist 2: artist 1 stays empty and artist 2 holds one card, so none
        // of the refusals added anything.
        assertTrue(collected(1).isEmpty());
        assertEquals(1, collected(2).size());
    }
}
