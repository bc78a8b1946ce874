/*
 * Logs members into the app the way a fresh launch would. join creates a member through the
 * server's join form and returns its number. openLogin starts SplashActivity from the launcher and
 * builds the IntroActivity it asks for, and mainStarts hands the intro's result back to the
 * splash. next holds the intent captured by openLogin, which mainStarts reuses as the request
 * intent. The two must therefore be called in that order on the same test instance.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import app.cardentry.ReleaseNotYetDialog;
import config.AppPreferences;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import network.ApiClient;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A member who joined on the server logs in on the intro's login screen: by email, by the web sheet, and past the device limit. */
public class LoginTest extends AppTest {

    /**
     * Posts a form-encoded body and returns the answer as UTF-8 text. getInputStream throws
     * IOException on an error status, which fails the caller.
     */
    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static int join(String name) throws Exception {
        return new JSONObject(post("member/join", "email=" + name + "%40example.com&nickname=" + name + "&password=secret123&re_password=secret123&national=KR"))
                .getJSONObject("data").getJSONObject("info").getInt("no");
    }

    final Application app = RuntimeEnvironment.getApplication();
    SplashActivity splash;
    /**
     * A one-slot array lets the waitFor lambda in openLogin store the intent, since a local
     * variable could not be assigned inside the lambda.
     */
    final Intent[] next = new Intent[1];

    /** Starts the app from the launcher; with no login it opens the intro's login screen. */
    Activity openLogin() throws Exception {
        splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Polls until the splash has started an activity. The captured intent is the one the intro
        // is built from.
        waitFor("the login screen started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Robolectric only records started activities, so the intro is built from the captured
        // intent by hand.
        return Robolectric.buildActivity(IntroActivity.class, next[0]).setup().get();
    }

    /** The finished intro's result goes back to the splash, which opens the main screen. */
    void mainStarts(Activity intro) {
        // Passing next[0] as the request intent lets the splash handle the intro's result code and
        // data as if the intro had returned to it.
        shadowOf(splash).receiveResult(next[0], shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void memberLogsInAndWrongPasswordIsRefused() throws Exception {
        int memberNo = join("ann");
        Activity intro = openLogin();

        EditText email = view(intro, "email_input");
        EditText password = view(intro, "password_input");
        TextView error = view(intro, "password_error_text");
        email.setText("ann@example.com");
        password.setText("wrong-pass1");
        view(intro, "login_button").performClick();
        // The error text is filled in after the server answers, so the wait needs the view both
        // shown and with non-empty text.
        waitFor("the wrong-password error", () -> error.isShown() && error.getText().length() > 0);
        assertEquals("The password is wrong.", error.getText().toString());
        assertFalse(intro.isFinishing());
        // After a refusal the button is enabled again and no login is stored, so the retry below
        // runs on the same screen.
        assertTrue(view(intro, "login_button").isEnabled());
        assertFalse(AppPreferences.isLoggedIn());

        password.setText("secret123");
        view(intro, "login_button").performClick();
        waitFor("the login to close the intro", intro::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        // A successful login stores the email under lastlogin_email, and the stored member number
        // equals the one join returned.
        assertEquals("ann@example.com", AppPreferences.shared.getString("lastlogin_email", ""));
        assertEquals(memberNo, AppPreferences.getMemberNo());
        assertTrue(AppPreferences.isLoggedIn());
        mainStarts(intro);
    }

    /** The SNS button's web sheet: the page's login link logs the member in; a malformed link only shows the toast. */
    @Test
    public void webLoginLinkLogsIn() throws Exception {
        int memberNo = join("web");
        Activity intro = openLogin();
        view(intro, "sns_login_button").performClick();
        // Idling the main looper lets the sheet show and its WebView record its first URL before
        // the dialog is read.
        ShadowLooper.idleMainLooper();
        WebView web = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        String start = shadowOf(web).getLastLoadedUrl();
        assertTrue(start, start.startsWith("https://") && start.contains("/a2o/start"));

        // The WebView's part: it loads the page (through the app's client, which sends every host to the
        // stand-in), the member logs in on it, and the page's link goes to the sheet's WebViewClient.
        OkHttpClient http = ApiClient.redirect(new OkHttpClient.Builder()).build();
        assertTrue(http.newCall(new Request.Builder().url(start).build()).execute().body().string().contains("action=\"login\""));
        String page = http.newCall(new Request.Builder().url(HttpUrl.get(start).resolve("login"))
                .post(new FormBody.Builder().add("email", "web@example.com").add("password", "secret123").build()).build()).execute().body().string();
        String link = page.replaceAll("(?s).*href=\"(zenderen://[^\"]*)\".*", "$1");
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The private value here does not belong to a member. The client still takes the link and
        // returns true, but only shows error_6101 and stores no login.
        assertTrue(client.shouldOverrideUrlLoading(web, "zenderen://login?private=web%7Cnope"));
        ShadowLooper.idleMainLooper();
        assertEquals(intro.getString(R.string.error_6101), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isLoggedIn());

        assertTrue(client.shouldOverrideUrlLoading(web, link));
        waitFor("the login stored", AppPreferences::isLoggedIn);
        assertEquals(memberNo, AppPreferences.getMemberNo());
        assertEquals("web@example.com", AppPreferences.shared.getString("lastlogin_email", ""));
        // The sheet closes three seconds after the answer and the intro finishes as logged in.
        waitFor("the intro to close", () -> {
            // Each poll moves the main looper's clock forward one second, so the three-second
            // delay passes within a few polls.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return intro.isFinishing();
        });
        // This intro ends with result code 5000, not the RESULT_OK of the email login, and
        // mainStarts still opens the main screen with it.
        assertEquals(5000, shadowOf(intro).getResultCode());
        mainStarts(intro);
    }

    /**
     * Depth-first search that returns the first view of the given type, including the root itself,
     * or null if there is none. The loop condition skips the children when root is not a
     * ViewGroup.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A fourth device's login brings up the device dialog; the device picked there is removed and the login goes on. */
    @Test
    public void fourthDeviceRemovesOneAndLogsIn() throws Exception {
        join("many");
        // Three earlier server logins from other device ids register three devices for the member,
        // so the app's login comes from a fourth device.
        for (String device : new String[] {"phone-1", "phone-2", "tablet-3"})
            post("member/login", "email=many%40example.com&password=secret123&device_id=" + device);
        Activity intro = openLogin();
        ((EditText) view(intro, "email_input")).setText("many@example.com");
        ((EditText) view(intro, "password_input")).setText("secret123");
        view(intro, "login_button").performClick();
        waitFor("the device dialog", () -> ShadowDialog.getLatestDialog() instanceof ReleaseNotYetDialog);
        ReleaseNotYetDialog dialog = (ReleaseNotYetDialog) ShadowDialog.getLatestDialog();
        // The dialog lists the three devices as radio buttons, with phone-2 at index 1.
        assertEquals(3, dialog.binding.deviceGroup.getChildCount());
        RadioButton second = (RadioButton) dialog.binding.deviceGroup.getChildAt(1);
        assertEquals("phone-2", second.getText().toString());
        second.performClick();
        // Picking a device alone leaves confirm disabled. The check box must also be ticked before
        // the confirm button can be pressed.
        assertFalse(dialog.binding.confirmButton.isEnabled());
        dialog.binding.checkBox.performClick();
        dialog.binding.confirmButton.performClick();
        waitFor("the login to close the intro", intro::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        // The device list is read from the server with the token the login stored. It must keep
        // phone-1 and tablet-3 and have dropped phone-2.
        String devices = request("GET", "member/member/device", "private", AppPreferences.getToken()).toString();
        assertTrue(devices, devices.contains("phone-1") && devices.contains("tablet-3") && !devices.contains("phone-2"));
    }
}
