/*
 * Drives the join flow of IntroActivity end to end against the test server. openJoin walks from
 * the login screen to the first join form and waits for its country list, and fill types the
 * form's fields and ticks the agree-all box. call and login talk to the server directly with HTTP
 * form posts, to set up or check members outside the app. Navigation is read from the static
 * IntroActivity.navigator, so each helper expects the intro built by openJoin to still be current.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import config.AppPreferences;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JoinTest extends AppTest {

    /** The join form of IntroActivity, opened as SplashActivity opens IntroActivity and the login screen's join button leads. */
    static Activity openJoin() throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)).setup().get();
        // Each wait must finish before the next step, because the join button is only pressed once
        // the login fragment is the current destination.
        waitFor("login screen", () -> IntroActivity.navigator.currentId() == R.id.loginFragment);
        view(intro, "join_button").performClick();
        waitFor("join form", () -> IntroActivity.navigator.currentId() == R.id.joinFragment01);
        // The form is reached as the nav host's primary navigation fragment. The cast holds only
        // while joinFragment01 is current, which the previous wait ensures.
        JoinFragment01 form = (JoinFragment01) IntroActivity.navigator.host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The tests pick a country row from the selection sheet, so the form's list must have
        // entries before openJoin returns.
        waitFor("country list", () -> !form.selectedItems.isEmpty());
        return intro;
    }

    static void fill(Activity a, String email, String password, String again, String nickname) {
        ((EditText) view(a, "email_input")).setText(email);
        ((EditText) view(a, "edit_name")).setText(nickname);
        ((EditText) view(a, "password_input")).setText(password);
        ((EditText) view(a, "edit_password_confirm")).setText(again);
        ((EditText) view(a, "nickname_input")).setText(nickname);
        // The box is clicked rather than set, so its click listener runs. The isChecked guard
        // keeps a second fill on the same form from unticking it; the refused-join test refills
        // the form three times.
        if (!((CheckBox) view(a, "check_agree_all")).isChecked()) view(a, "check_agree_all").performClick();
    }

    /** The server's answer to a form request, as another client would make it. */
    static String call(String method, String path, String form) throws IOException {
        // path is appended to baseUrl as given, so callers pass paths without a leading slash,
        // such as member/login.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException on an error status, which fails the calling test
        // instead of returning the body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String login(String email, String password) throws IOException {
        return call("POST", "member/login", "device_id=test&email=" + URLEncoder.encode(email, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8"));
    }

    @Test
    public void joinCreatesMemberAndShowsJoinComplete() throws Exception {
        Activity a = openJoin();
        fill(a, "new@zenderen.io", "secret123", "secret123", "newbie");
        // The country comes from the server's list, picked in the selection sheet.
        view(a, "button_check_nickname").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = sheet.findViewById(R.id.itemList);
        // Row 1, the second in the sheet, is expected to be Japan. The next assertion checks the
        // field, and the login answer later shows it as national JP.
        rows.getChildAt(1).performClick();
        assertEquals("Japan", ((EditText) view(a, "country_input")).getText().toString());
        assertTrue(view(a, "button_next").isEnabled());
        view(a, "button_next").performClick();
        waitFor("join complete", () -> IntroActivity.navigator.currentId() == R.id.joinFragment02);
        assertTrue(showsText(a.getWindow().getDecorView(), a.getString(R.string.join_done_title)));
        assertTrue(showsText(a.getWindow().getDecorView(), "We sent a confirmation mail to new@zenderen.io."));
        // Logging in through the server instead of the app confirms that the member was stored
        // with the form's nickname and country.
        String answer = login("new@zenderen.io", "secret123");
        assertTrue(answer, answer.contains("\"code\":\"00\"") && answer.contains("\"nickname\":\"newbie\"")
                && answer.contains("\"national\":\"JP\""));
        // The new member is kept signed in; done closes the intro as a login does.
        assertTrue(AppPreferences.isLoggedIn());
        view(a, "confirm_button").performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void refusedJoinShowsTheReasonAndCreatesNoMember() throws Exception {
        // Creates the owner of the address outside the app, so the form's join with the same email
        // is refused.
        call("POST", "member/join", "email=taken@zenderen.io&password=owner123&re_password=owner123&nickname=owner");
        Activity a = openJoin();
        fill(a, "taken@zenderen.io", "other123", "other123", "second");
        submitExpecting(a, "This email is already in use.");
        // The refused join must not replace the owner's password. Logging in with other123 gives
        // code 03, not the 00 of a good login.
        assertTrue(login("taken@zenderen.io", "other123").contains("\"code\":\"03\""));

        fill(a, "fresh@zenderen.io", "short1", "short1", "second");
        submitExpecting(a, "A password has 8 or more characters with letters and numbers.");
        fill(a, "fresh@zenderen.io", "secret123", "secret124", "second");
        submitExpecting(a, "The passwords do not match.");
        assertTrue(login("fresh@zenderen.io", "secret123").contains("\"code\":\"02\""));

        // The form checks the password rule itself when the field is left.
        EditText password = view(a, "password_input");
        password.requestFocus();
        password.setText("short1");
        // Moving focus to the email field makes the password field lose focus. String.valueOf
        // turns a missing error into the text null, so the assert fails instead of throwing.
        view(a, "email_input").requestFocus();
        assertEquals(a.getString(R.string.password_rule_error), String.valueOf(password.getError()));
    }

    static void submitExpecting(Activity a, String message) throws Exception {
        ShadowToast.reset();
        view(a, "button_next").performClick();
        // The wait matches the exact toast text. Because of the reset above, a toast left over
        // from an earlier submit cannot satisfy it.
        waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit must leave the app on joinFragment01.
        assertEquals(R.id.joinFragment01, IntroActivity.navigator.currentId());
    }
}
