/*
 * These Robolectric tests cover the customer centre, notices, settings, profile and My Page
 * screens, each run against the class's BackendServer. A test joins a member with `post` and logs
 * in with `login`, which stores the login and the member as the app does at start. `start` then
 * brings up MainActivity with MusicService bound. Screens are opened through the drawer buttons on
 * `main.binding` or the bottom tabs. Their effect is checked in the views and also on the server,
 * read back through `get`, `member` and `inquiries`.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import account.AccountLoader;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.zenderen.callbacks.FragmentNavigator;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;
import config.AppPreferences;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer centre and the member's settings, driven through MainActivity's screens. */
public class CustomerTest extends AppTest {

    /** POSTs a form to the server stand-in and returns the answer's data. */
    static Map<?, ?> post(String path, String... kv) throws Exception {
        // Pairs as in AppTest.request: the first pair has no "&", the rest are joined by it, and
        // only the values are URL-encoded.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        Map<?, ?> answer = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        // Fails with the whole answer unless the code is "00", so a refused join or login stops
        // the test here.
        assertEquals(answer.toString(), "00", answer.get("code"));
        return (Map<?, ?>) answer.get("data");
    }

    /** Logs in on the server from this device and stores the login as LoginObserver does, and the member as the splash does. */
    static void login(String email) throws Exception {
        // The device id is the app's own DeviceInfo id, so the server lists this device as the
        // member's first one in device management.
        Map<?, ?> info = (Map<?, ?>) post("member/login", "email", email, "password", "pass1234",
                "device_id", device.DeviceInfo.getDeviceId(), "push_token", "").get("info");
        AppPreferences.getInstance();
        AppPreferences.load();
        AppPreferences.saveLogin(email, ((Number) info.get("no")).intValue(), (String) info.get("private"));
        // The splash's member check then stores the member.
        AppPreferences.clearMember();
        new AccountLoader().load(AppPreferences.getMemberNo(), null, null);
        // AccountLoader answers asynchronously, so hasMember is polled while the main looper runs.
        waitFor("the stored member", AppPreferences::hasMember);
    }

    /** Joins and logs in, then starts MainActivity as SplashActivity does. */
    static MainActivity loggedIn(String email, String nickname) throws Exception {
        // post checks for success, so joining an email that is still a member fails here; each
        // test therefore uses its own email.
        post("member/join", "email", email, "nickname", nickname, "password", "pass1234", "re_password", "pass1234", "national", "KR");
        login(email);
        return start();
    }

    /** Starts MainActivity as SplashActivity does, with the login (if any) that is stored. */
    static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part of bindService: Android creates the bound MusicService and hands over its binder.
        Intent bind = new Intent(app, MusicService.class);
        MusicService service = Robolectric.buildService(MusicService.class, bind).create().get();
        // The shadow application answers bindService for this intent with the created service's
        // binder, so MainActivity connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MusicService.class), service.onBind(bind));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Waits up to ten seconds for MainActivity to set navController, so each test begins on a
        // ready main screen.
        waitFor("the main screen", () -> main.navController != null);
        return main;
    }

    /** GETs a server page as text. */
    static String get(String url) {
        // An IOException is wrapped as unchecked, so get can be called inside waitFor's
        // BooleanSupplier lambdas, which cannot throw checked exceptions.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The drawer's notice and FAQ entries open web pages of the seed entries that the server names. */
    @Test
    public void noticesAndFaq() throws Exception {
        MainActivity main = loggedIn("notice@test.io", "noticer");
        main.binding.noticeButton.performClick();
        // The web view is loaded asynchronously, so its last loaded URL is polled.
        waitFor("the notice page", () -> shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl() != null);
        String notices = shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "customer/notice/page", notices);
        // The shadow web view only records the URL, so the page is fetched again to check it holds
        // the seed notice's title.
        assertTrue(get(notices).contains("Service maintenance"));

        main.binding.faqButton.performClick();
        // The exact URL is compared, because the web view still holds the notice URL and a
        // non-null check would pass at once.
        waitFor("the FAQ page", () -> (server.baseUrl() + "customer/faq/page").equals(shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl()));
        assertTrue(get(server.baseUrl() + "customer/faq/page").contains("Where is my album's serial number?"));
    }

    /** The member's inquiries as the server lists them. */
    static List<?> inquiries() {
        // The stored session token is sent as the `private` query parameter, and the inquiries are
        // the answer's data.list.
        Map<?, ?> answer = new Gson().fromJson(get(server.baseUrl() + "customer/inquiry/list?private=" + AppPreferences.getToken()), Map.class);
        return (List<?>) ((Map<?, ?>) answer.get("data")).get("list");
    }

    /** Two inquiries written from the inquiry screen show as two rows; a row opens its thread with the desk's answer. */
    @Test
    public void inquiry() throws Exception {
        MainActivity main = loggedIn("ask@test.io", "asker");
        main.binding.inquiryButton.performClick();
        // Before the member has written any inquiry, the empty layout and its message must both
        // show.
        waitFor("the empty inquiry list", () -> view(main, "layout_inquiry_empty").isShown() && view(main, "text_empty").isShown());
        // The braced part of the message shows in bold, and only it.
        android.text.Spanned empty = (android.text.Spanned) ((TextView) view(main, "text_empty")).getText();
        // Takes the first StyleSpan; the next check requires it to cover exactly the braced
        // phrase.
        android.text.style.StyleSpan bold = empty.getSpans(0, empty.length(), android.text.style.StyleSpan.class)[0];
        assertEquals("Ask us anything.", empty.subSequence(empty.getSpanStart(bold), empty.getSpanEnd(bold)).toString());
        view(main, "button_write").performClick();

        // Send before the thread's messages have loaded, or with an empty message, sends nothing.
        String text = "My album will not register.";
        EditText message = view(main, "edit_message");
        message.setText(text);
        // No adapter yet means the thread's messages have not loaded, so the send just below must
        // not reach the server.
        assertNull(((RecyclerView) view(main, "recycler_inquiry")).getAdapter());
        view(main, "button_send").performClick();
        // The adapter is set once the new thread has loaded, and sending works from then on.
        waitFor("the new inquiry", () -> ((RecyclerView) view(main, "recycler_inquiry")).getAdapter() != null);
        // A blank message shows the hint in the send area in place of the send button.
        message.setText(" ");
        // With only a space, the send area shows the hint text and hides send_button, so
        // whitespace counts as an empty message.
        assertTrue(showsText(view(main, "button_send"), "Type a message to send.") && !view(main, "send_button").isShown());
        view(main, "button_send").performClick();
        // Neither the early send nor the blank send created an inquiry on the server.
        assertTrue(inquiries().isEmpty());
        message.setText(text);
        assertFalse(view(main, "hint_text").isShown());
        // tap instead of performClick also checks that send_button is shown and can be reached
        // once text is back.
        tap(view(main, "send_button"));
        waitFor("the sent message", () -> showsText(view(main, "recycler_inquiry"), text));

        main.binding.inquiryButton.performClick();
        // Reopening the list after the first send shows one row.
        waitFor("one inquiry listed", () -> ((ViewGroup) view(main, "layout_inquiry_list")).getChildCount() == 1);
        view(main, "button_write").performClick();
        waitFor("the second inquiry", () -> ((RecyclerView) view(main, "recycler_inquiry")).getAdapter() != null);
        ((EditText) view(main, "edit_message")).setText("Where is my serial?");
        view(main, "button_send").performClick();
        waitFor("the second message", () -> showsText(view(main, "recycler_inquiry"), "Where is my serial?"));

        // The list holds both, newest first; the older row opens its thread, where the answer has arrived.
        main.binding.inquiryButton.performClick();
        ViewGroup rows = view(main, "layout_inquiry_list");
        // rows is looked up before the wait; the list must be shown and hold both rows.
        waitFor("two inquiries listed", () -> rows.isShown() && rows.getChildCount() == 2);
        assertEquals(2, inquiries().size());
        assertFalse("the empty list's message", view(main, "text_empty").isShown());
        // The list is newest first, so row 0 holds the second message.
        assertTrue(showsText(rows.getChildAt(0), "Where is my serial?"));
        // Row 1 is the older inquiry, and its thread shows the answer the server has added.
        tap(rows.getChildAt(1));
        String answer = "Thank you for writing to us.";
        waitFor("the thread and its answer", () -> view(main, "layout_inquiry_info").isShown()
                && showsText(view(main, "recycler_inquiry"), text) && showsText(view(main, "recycler_inquiry"), answer));
        // The second inquiry's text must not appear in the first thread.
        assertFalse(showsText(view(main, "recycler_inquiry"), "Where is my serial?"));

        // The answer's push opens its thread.
        Bundle push = new Bundle();
        push.putString("target_page", "INQUIRY");
        // inquiries().get(0) is the newest inquiry, so the push targets the "Where is my serial?"
        // thread; Gson's Double becomes an int here.
        push.putInt("target_no", ((Number) ((Map<?, ?>) inquiries().get(0)).get("master_no")).intValue());
        // Called directly with the extras a notification would carry.
        main.handleNotificationTarget(push);
        waitFor("the pushed thread", () -> view(main, "layout_inquiry_info").isShown()
                && showsText(view(main, "recycler_inquiry"), "Where is my serial?"));
    }

    /** The member as the server holds it. */
    static Map<?, ?> member(String token) {
        // Reads the member's info with the given session token and returns its data map.
        return (Map<?, ?>) new Gson().fromJson(get(server.baseUrl() + "member/member/info?private=" + token), Map.class).get("data");
    }

    /** Settings switch the member's pushes on the server; device management lists the devices; logout ends the session. */
    @Test
    public void settingsDevicesLogout() throws Exception {
        MainActivity main = loggedIn("set@test.io", "setter");
        String token = AppPreferences.getToken();

        main.binding.settingsButton.performClick();
        waitFor("the settings", () -> view(main, "content_layout").isShown());
        CompoundButton push = view(main, "push_switch"), marketing = view(main, "marketing_switch");
        // A new member starts with service pushes on and marketing pushes off.
        assertTrue(push.isChecked());
        assertFalse(marketing.isChecked());
        marketing.performClick();
        // The switch is checked on the server, where each flag is "Y" or "N".
        waitFor("marketing pushes on", () -> "Y".equals(member(token).get("push_marketing")));
        push.performClick();
        waitFor("service pushes off", () -> "N".equals(member(token).get("push_service")));

        // A second device signs in, which ends this device's session: the refused change turns the switch back.
        post("member/login", "email", "set@test.io", "password", "pass1234", "device_id", "tablet-2", "push_token", "");
        // This change is sent with the session that has ended, and the wait requires the switch to
        // return to off after the server refuses it.
        push.performClick();
        waitFor("the switch turned back", () -> !push.isChecked());
        // Logging in again on this device gives a new token, and the server still holds "N", so
        // the refused change was never applied.
        login("set@test.io");
        assertEquals("N", member(AppPreferences.getToken()).get("push_service"));

        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "logout_menu").isShown());
        // The my-page entry bound to MyPageMenuClickListener 7 opens device management.
        view(main, "logout_menu").performClick();
        // The rows are there before the list arrives: wait for their names.
        waitFor("the devices", () -> ((TextView) view(main, "second_device_name")).getText().length() > 0);
        // The first device is this device's DeviceInfo id, and the second is "tablet-2" from the
        // other login.
        assertEquals(device.DeviceInfo.getDeviceId(), ((TextView) view(main, "first_device_name")).getText().toString());
        assertEquals("tablet-2", ((TextView) view(main, "second_device_name")).getText().toString());

        // The drawer's logout ends the session on the server too.
        String session = AppPreferences.getToken();
        main.binding.logoutButton.performClick();
        waitFor("the logout", () -> !AppPreferences.isLoggedIn());
        // request is used instead of post because post would fail on the "99" that the ended
        // session now gets.
        assertEquals("99", request("GET", "member/member/info", "private", session).get("code"));
        assertFalse(main.binding.logoutButton.isShown());
        main.binding.profileButton.performClick();
        // Once logged out, the profile button starts IntroActivity; nextStarted takes that start
        // from the queue.
        waitFor("the intro", () -> IntroActivity.class.getName().equals(nextStarted()));
    }

    /** Clearing media in the settings deletes the downloaded media files and shows 0 MB for them. */
    @Test
    public void clearMedia() throws Exception {
        MainActivity main = loggedIn("media@test.io", "medium");
        // A track file that an earlier download left in the media folder.
        File track = new File(new File(main.getFilesDir(), "media"), "7_main");
        assertTrue(track.getParentFile().mkdirs());
        // 3 × 1024 × 1024 = 3,145,728 zero bytes show as "3 MB", so sizes are counted in units of
        // 1024 × 1024 bytes.
        Files.write(track.toPath(), new byte[3 * 1024 * 1024]);

        main.binding.settingsButton.performClick();
        waitFor("the settings", () -> view(main, "content_layout").isShown());
        TextView size = view(main, "media_size_text");
        assertEquals("3 MB", size.getText().toString());
        view(main, "clear_media_button").performClick();
        waitFor("the media deleted", () -> !track.exists());
        // After the delete, the same text view shows "0 MB" without the settings being reopened.
        assertEquals("0 MB", size.getText().toString());
        assertEquals("Downloaded media deleted.", ShadowToast.getTextOfLatestToast());
    }

    static String nextStarted() {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // sees the next start; null when nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** My page's profile image: a picked photo is cropped, shown and uploaded; delete clears it. */
    @Test
    public void profileImagePickCropUploadDelete() throws Exception {
        MainActivity main = loggedIn("face@test.io", "facer");
        String token = AppPreferences.getToken();
        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "profile_image").isShown());
        ImageView image = view(main, "profile_image");
        image.performClick();
        // Item 1 of the photo dialog starts the picker that the next result answers.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // The photo picker answers with a 400 x 600 picture; the crop goes to a new file in DCIM/Camera, as on a device.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Without that folder the crop is cancelled and the screen stays.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Without DCIM/Camera no crop is started, so the dialog is opened again for a second pick.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        image.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Creates DCIM/Camera under Robolectric's external storage, so the crop has a folder for
        // its output.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        // UCropActivity runs under Robolectric, and its result code and intent go back to
        // MainActivity as Android would pass them.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        shadowOf(main).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The server's profile_image turns non-empty once the upload is done.
        waitFor("the uploaded image", () -> !"".equals(member(token).get("profile_image")));
        waitFor("the cropped image shown", () -> image.getDrawable() instanceof BitmapDrawable);
        // The shown bitmap is 300 × 300 and not the picked 400 × 600, so it is the cropped image.
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());

        image.performClick();
        // Item 2 deletes the image: the server's profile_image goes back to "", and the view stops
        // showing a BitmapDrawable.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor("the image deleted", () -> "".equals(member(token).get("profile_image")));
        waitFor("the placeholder", () -> !(image.getDrawable() instanceof BitmapDrawable));
    }

    /** The fragment now shown in MainActivity's main host. */
    static Object shown(MainActivity main) {
        return main.navHostFragment.o().z;
    }

    /** Each bottom tab opens its screen; back on a tab returns to the home tab. */
    @Test
    public void bottomTabs() throws Exception {
        MainActivity main = loggedIn("tabs@test.io", "tabber");
        // Each pair is a bottom tab's id name and the simple class name of the fragment that tab
        // must show.
        String[][] tabs = {{"nav_voicecardlist", "VoiceCardMainFragment"}, {"nav_library", "LibraryListFragment"},
                {"nav_archive", "ArchiveListFragment"}, {"nav_shop", "ShopMainFragment"}, {"nav_my", "MyPageFragment"}};
        for (String[] tab : tabs) {
            view(main, tab[0]).performClick();
            waitFor(tab[1], () -> shown(main).getClass().getSimpleName().equals(tab[1]));
            assertTrue(view(main, tab[0]).isSelected());
            // Back from any tab must go to AlbumListFragment with the home tab selected, not to
            // the tab opened before.
            main.onBackPressed();
            waitFor("home after " + tab[1], () -> shown(main) instanceof AlbumListFragment);
            assertTrue(view(main, "nav_main_home").isSelected());
        }
    }

    /** The drawer's profile button shows the member's info; a changed nickname saved there reaches the server. */
    @Test
    public void memberInfo() throws Exception {
        MainActivity main = loggedIn("info@test.io", "informer");
        String token = AppPreferences.getToken();
        main.binding.profileButton.performClick();
        // The info loads asynchronously, so the test waits until the nickname field holds the
        // nickname used at join.
        waitFor("the member's info", () -> ((EditText) view(main, "nickname_input")).getText().toString().equals("informer"));
        assertEquals("info@test.io", ((EditText) view(main, "email_input")).getText().toString());
        // A member who joined by email has no linked account to show.
        assertFalse(view(main, "linked_account_layout").isShown());
        // The save button stays disabled while the fields hold the stored values, and it enables
        // once the nickname differs.
        waitFor("the save button off", () -> !view(main, "save_button").isEnabled());
        ((EditText) view(main, "nickname_input")).setText("renamed");
        assertTrue(view(main, "save_button").isEnabled());
        view(main, "save_button").performClick();
        waitFor("the saved nickname", () -> "renamed".equals(member(token).get("nickname")));
        // After the save the fields match the stored values again, so the button turns off.
        waitFor("the save button off again", () -> !view(main, "save_button").isEnabled());
    }

    /** The page that the web view loaded last, fetched from this class's server (the app's base URL is kept from the first class). */
    static String loadedPage(MainActivity main) {
        String url = shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl();
        // Everything from "customer/" on is joined to this class's server URL, so a loaded URL
        // ending in customer/notice/page is fetched as server.baseUrl() + "customer/notice/page".
        return get(server.baseUrl() + url.substring(url.indexOf("customer/")));
    }

    /** A NOTICE push, App info's terms row and My Page's company row show their own pages. */
    @Test
    public void webPages() throws Exception {
        MainActivity main = loggedIn("pages@test.io", "pager");
        Bundle push = new Bundle();
        push.putString("target_page", "NOTICE");
        // target_no 1 is the notice with "Service maintenance", and its page must not hold the
        // other seed notice.
        push.putInt("target_no", 1);
        main.handleNotificationTarget(push);
        waitFor("the notice", () -> shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl() != null);
        String page = loadedPage(main);
        assertTrue(page.contains("Service maintenance"));
        assertFalse(page.contains("Version 1.3.9 released"));

        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "terms_menu").isShown());
        // The my-page entries bound to MyPageMenuClickListener 9 (app info) and 10 (company).
        view(main, "terms_menu").performClick();
        waitFor("the app info", () -> view(main, "terms_layout").isShown());
        // terms_layout on the app info screen opens the terms page in the web view.
        view(main, "terms_layout").performClick();
        waitFor("the terms", () -> shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl() != null);
        assertTrue(loadedPage(main).contains("Terms of Use"));

        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "version_menu").isShown());
        // After My Page is reopened, version_menu opens the company page in the same web view.
        view(main, "version_menu").performClick();
        waitFor("the company page", () -> shadowOf((WebView) view(main, "web_view")).getLastLoadedUrl() != null);
        assertTrue(loadedPage(main).contains("About Zenderen"));
    }

    /** Logged out, My Page's mail entry sends the typed inquiry, which the server holds. */
    @Test
    public void mailInquiry() throws Exception {
        AppPreferences.getInstance();
        AppPreferences.load();
        // The login is cleared after load() has read this test's preferences, so MainActivity
        // starts logged out.
        AppPreferences.clearLogin();
        MainActivity main = start();
        view(main, "nav_my").performClick();
        waitFor("my page", () -> view(main, "login_menu").isShown());
        // The my-page entry bound to MyPageMenuClickListener 6.
        view(main, "login_menu").performClick();
        waitFor("the mail form", () -> view(main, "edit_email").isShown());
        // Submit enables once the title, typed last, is in too.
        ((EditText) view(main, "edit_email")).setText("guest@test.io");
        ((EditText) view(main, "edit_content")).setText("The card in my album has no serial.");
        // Submit stays disabled while the title is empty, even with the email and content filled.
        assertFalse(view(main, "button_submit").isEnabled());
        ((EditText) view(main, "title_input")).setText("Lost serial");
        assertTrue(view(main, "button_submit").isEnabled());
        view(main, "button_submit").performClick();
        // server.inquiries records the mail inquiries the server receives, and the wait ends once
        // one has arrived.
        waitFor("the sent inquiry", () -> !server.inquiries.isEmpty());
        waitFor("the server's message", () -> "Thank you. We will answer to guest@test.io.".equals(ShadowToast.getTextOfLatestToast()));
        // The last entry is the inquiry this test sent.
        Map<?, ?> sent = server.inquiries.get(server.inquiries.size() - 1);
        assertEquals("guest@test.io", sent.get("reply_email"));
        // The server holds the title and the content joined by a newline, as the text of the first
        // message in the inquiry's list.
        assertEquals("Lost serial\nThe card in my album has no serial.", ((Map<?, ?>) ((List<?>) sent.get("list")).get(0)).get("text"));
    }

    /** Withdrawal (the screen the member-info withdraw entry opens) deletes the member once the agreement is checked. */
    @Test
    public void memberQuit() throws Exception {
        MainActivity main = loggedIn("quit@test.io", "quitter");
        main.binding.profileButton.performClick();
        // The member info screen must show before terms_link_text, bound to
        // MemberInfoClickListener 12, is clicked.
        waitFor("the member's info", () -> view(main, "terms_link_text").isShown());
        // The member info entry bound to MemberInfoClickListener 12.
        view(main, "terms_link_text").performClick();
        // The withdrawal screen shows the member's email.
        waitFor("the withdrawal screen", () -> showsText(view(main, "member_text"), "quit@test.io"));
        // Quit stays disabled until the agreement box is checked.
        assertFalse(view(main, "quit_button").isEnabled());
        view(main, "agree_check_box").performClick();
        assertTrue(view(main, "quit_button").isEnabled());
        view(main, "quit_button").performClick();
        // The goodbye dialog follows the server's answer to the withdrawal.
        waitFor("the goodbye dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The email is free again.
        post("member/join", "email", "quit@test.io", "nickname", "quitter", "password", "pass1234", "re_password", "pass1234", "national", "KR");
        // The dialog's positive button leads to IntroActivity, and MainActivity finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the intro", () -> IntroActivity.class.getName().equals(nextStarted()));
        assertTrue(main.isFinishing());
    }
}
