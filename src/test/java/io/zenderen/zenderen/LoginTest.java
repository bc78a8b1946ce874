package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import config.AppPreferences;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member who joined on the server logs in on the intro's login screen. */
public class LoginTest extends AppTest {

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

    @Test
    public void memberLogsInAndWrongPasswordIsRefused() throws Exception {
        int memberNo = new JSONObject(post("member/join", "email=ann%40example.com&nickname=ann&password=secret123&re_password=secret123&national=KR"))
                .getJSONObject("data").getJSONObject("info").getInt("no");
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        waitFor("the login screen started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity intro = Robolectric.buildActivity(IntroActivity.class, next[0]).setup().get();

        EditText email = view(intro, "email_input");
        EditText password = view(intro, "password_input");
        TextView error = view(intro, "password_error_text");
        email.setText("ann@example.com");
        password.setText("wrong-pass1");
        view(intro, "login_button").performClick();
        waitFor("the wrong-password error", () -> error.isShown() && error.getText().length() > 0);
        assertEquals("The password is wrong.", error.getText().toString());
        assertFalse(intro.isFinishing());
        assertTrue(view(intro, "login_button").isEnabled());
        assertFalse(AppPreferences.isLoggedIn());

        password.setText("secret123");
        view(intro, "login_button").performClick();
        waitFor("the login to close the intro", intro::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertEquals("ann@example.com", AppPreferences.shared.getString("lastlogin_email", ""));
        assertEquals(memberNo, AppPreferences.getMemberNo());
        assertTrue(AppPreferences.isLoggedIn());

        shadowOf(splash).receiveResult(next[0], shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
