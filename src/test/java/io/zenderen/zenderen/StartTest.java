/*
 * Drives the app's entry points under Robolectric: a cold launch with no login, the splash
 * screen's check of a stored login against the server, push payloads that start or reach the app,
 * and an NFC tag handed to a running MainActivity. Each test reads its outcome from the activity
 * that ends up in front or from the Intent the application records as started, and uses waitFor
 * wherever the screen fills asynchronously. Login state lives in the static AppPreferences, so
 * every test sets it before any screen starts. startedBySplash and assertShopCategory are static
 * helpers shared by these tests.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.models.AlbumModel;
import config.AppPreferences;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The launcher, started as Android starts it, reaches the login screen when no one is logged in. */
public class StartTest extends AppTest {

    @Test
    public void launcherWithNoMemberOpensTheLoginScreen() throws Exception {
        // The test expects this launch to end on IntroActivity, not on the splash or main screen.
        Activity showing = Start.launch();
        assertEquals(IntroActivity.class, showing.getClass());
        // The login form sits in a nested navigation host: the first fragment's child manager must
        // have LoginFragment as its primary navigation fragment.
        assertTrue(showing.getFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof LoginFragment);
        // Views are found by resource name; isShown also needs every ancestor to be visible, so a
        // form hidden behind another layer fails the check below.
        Button login = view(showing, "login_button");
        EditText email = view(showing, "email_input");
        assertTrue(login.isShown() && login.isEnabled());
        assertTrue(email.isShown());
    }

    /** The splash asks the server for the stored login's member: gone, it opens the login; valid, the main screen. */
    @Test
    public void storedLoginIsCheckedWithTheServer() throws Exception {
        // The stored login names a member the server does not know and carries a stale token,
        // while a cached member claims someone is logged in.
        AppPreferences.load();
        AppPreferences.saveLogin("gone@example.com", 7, "expired-token");
        AppPreferences.saveMember(new AlbumModel());
        // The splash must both open the login screen and drop the cached member; hasMember being
        // false shows the cache was cleared.
        assertEquals(IntroActivity.class.getName(), startedBySplash().getComponent().getClassName());
        assertFalse(AppPreferences.hasMember());

        // A real member is created through the join endpoint; the body is form-encoded, so the at
        // sign is sent as %40, and data.info of the answer holds the member number and private
        // token that saveLogin needs.
        JSONObject info = new JSONObject(LoginTest.post("member/join",
                "email=bo%40example.com&nickname=bo&password=secret123&re_password=secret123&national=KR"))
                .getJSONObject("data").getJSONObject("info");
        AppPreferences.saveLogin("bo@example.com", info.getInt("no"), info.getString("private"));
        // With a valid token the splash goes on to MainActivity, and by then AppPreferences.member
        // holds the logged-in member's email.
        assertEquals(MainActivity.class.getName(), startedBySplash().getComponent().getClassName());
        assertEquals("bo@example.com", AppPreferences.member.email);

        // A streaming key that comes without its signature does not keep the splash from going on.
        byte[] key = ("{\"code\":\"00\",\"message\":\"\",\"data\":{\"streaming_key\":"
                + "{\"CloudFront-Key-Pair-Id\":\"K1\",\"CloudFront-Policy\":\"policy\"}}}").getBytes(StandardCharsets.UTF_8);
        // The handler is added to the running HTTP server only for this step and removed in
        // finally, so later tests get the server's usual answer for this path; the length given to
        // sendResponseHeaders must match the bytes written.
        server.http.createContext("/content/card/download_key", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, key.length);
            exchange.getResponseBody().write(key);
            exchange.close();
        });
        try {
            assertEquals(MainActivity.class.getName(), startedBySplash().getComponent().getClassName());
        } finally {
            server.http.removeContext("/content/card/download_key");
        }
    }

    /** Pushes tapped while the app is not running start the launcher with their data, and open their targets. */
    @Test
    public void pushesThatStartTheAppOpenTheirTargets() throws Exception {
        // A member is joined and logged in first, so every launch below runs with a stored login.
        CustomerTest.post("member/join", "email", "push@test.io", "nickname", "pusher", "password", "pass1234", "re_password", "pass1234", "national", "KR");
        CustomerTest.login("push@test.io");

        // Extras go in as key/value pairs; a category push gives the category's number and name,
        // and the title then shows that name after the fixed prefix.
        assertShopCategory(Start.launch("shop_category_no", "1", "category_name", "Albums"), "Albums", "Summer Static (Platform)");

        // A NOTICE target opens on MainActivity, whose web view must have loaded a URL before its
        // page text is read.
        Activity notice = Start.launch("target_page", "NOTICE", "target_no", "2", "target_push_no", "1");
        assertEquals(MainActivity.class, notice.getClass());
        waitFor("the notice", () -> shadowOf((WebView) view(notice, "web_view")).getLastLoadedUrl() != null);
        assertTrue(CustomerTest.loadedPage((MainActivity) notice).contains("Version 1.3.9 released"));

        // A serial number alone opens the album register screen, which sets albumTitle once the
        // server has answered for that serial.
        Activity register = Start.launch("target_serialnumber", "ZENDEREN102B0001");
        assertEquals(AlbumRegisterActivity.class, register.getClass());
        waitFor("the serial's album", () -> "Summer Static".equals(((AlbumRegisterActivity) register).albumTitle));

        Activity gallery = Start.launch("target_page", "GALLERY", "target_no", "101");
        assertEquals(GalleryActivity.class, gallery.getClass());
        // The target number must arrive as the album_no extra; 0, getIntExtra's default, is what a
        // lost extra would read.
        assertEquals(101, gallery.getIntent().getIntExtra("album_no", 0));

        // The same kind of push while the app runs.
        assertShopCategory(Start.launch("shop_category_no", "3", "category_name", "Light sticks"), "Light sticks", "Aurora Line light stick");
    }

    /** An NFC tag whose Text record (language "en") carries a link opens that link as a deep link does. */
    @Test
    public void nfcTextRecordOpensItsLink() throws Exception {
        MainActivity main = ArchiveTest.member("tapper@test.io");
        String link = "https://creator.example/@artist/post/214897";
        Bundle ndef = new Bundle();
        // Ndef reads a tag's message from the ndefmsg key of its NDEF extras, so the text record
        // placed here is what the app gets from the tag.
        ndef.putParcelable("ndefmsg", new NdefMessage(NdefRecord.createTextRecord("en", link)));
        // createMockTag is a hidden static method of Tag, so it is reached by reflection; its
        // arguments are the tag id, the technology list, one extras bundle per technology, and a
        // cookie.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ReflectionHelpers.ClassParameter.from(byte[].class, new byte[] {1}),
                ReflectionHelpers.ClassParameter.from(int[].class, new int[] {6}), // TagTechnology.NDEF
                ReflectionHelpers.ClassParameter.from(Bundle[].class, new Bundle[] {ndef}),
                ReflectionHelpers.ClassParameter.from(long.class, 0L));
        // Earlier starts are cleared, so the next started intent can only come from the tag intent
        // below.
        shadowOf(main).clearNextStartedActivities();
        // The tag intent is handed straight to the running MainActivity, as a tag discovered while
        // it is in front would be.
        main.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertNotNull("a screen started for the link", web);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The record's text is passed on unchanged as the url extra.
        assertEquals(link, web.getStringExtra("url"));
    }

    /** A shop category's push opens that category's products. */
    static void assertShopCategory(Activity main, String name, String product) throws Exception {
        assertEquals(MainActivity.class, main.getClass());
        // Both must hold at once: the title is the category name after the fixed prefix, and the
        // product list must show the expected product.
        waitFor("the pushed category", () -> ShopTest.text((MainActivity) main, "title_text").equals("ARTIST > " + name)
                && showsText(view(main, "product_list"), product));
    }

    /**
     * Runs a new SplashActivity and waits until the application records a started activity,
     * returning that Intent.
     */
    static Intent startedBySplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup takes the splash through create, start and resume, which is where it starts its
        // check of the stored login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array lets the lambda hand out the intent, since a lambda can only read
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity also removes the intent it returns, so each call of this helper
        // only sees starts not yet taken.
        waitFor("the splash to start the next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
