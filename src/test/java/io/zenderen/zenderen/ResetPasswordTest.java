/*
 * Walks the three-step password reset that starts from IntroActivity's login screen, and checks
 * which password the server accepts afterward. openReset joins an account over the API, then opens
 * the reset flow; requestCode submits step 1 and closes its dialog; enterMailedCode gets a code
 * from the find_password answer and confirms step 2. IntroActivity.navigator is static, and every
 * step waits on its current fragment id before the next action, because each click moves the flow
 * asynchronously.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import io.zenderen.zenderen.activity.IntroActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ResetPasswordTest extends AppTest {

    static Activity openReset(String email) throws Exception {
        // The nickname is the email's first five characters, so the email must have at least five.
        JoinTest.call("POST", "member/join", "email=" + email + "&password=first123&re_password=first123&nickname=" + email.substring(0, 5));
        Activity intro = Robolectric.buildActivity(IntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)).setup().get();
        // The flow starts on loginFragment, the only screen with the find-password button.
        waitFor("login screen", () -> IntroActivity.navigator.currentId() == R.id.loginFragment);
        view(intro, "find_password_button").performClick();
        waitFor("reset step 1", () -> IntroActivity.navigator.currentId() == R.id.resetPasswordFragment01);
        return intro;
    }

    /** Asks for the code on step 1 and answers the dialog; returns its message. */
    static String requestCode(Activity a, String email) throws Exception {
        ((EditText) view(a, "edit_email")).setText(email);
        view(a, "next_button").performClick();
        // The message is read before the positive button closes the dialog; the wait needs the
        // dialog both created and showing.
        waitFor("code dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** The stand-in mails nothing: the code comes in its answer, as the mail would bring it. */
    static void enterMailedCode(Activity a, String email) throws Exception {
        // The answer carries a password_key field; the regex replaces the whole answer with that
        // field's value, which is lowercased before it is typed.
        String answer = JoinTest.call("PUT", "member/member/find_password", "email=" + email);
        ((EditText) view(a, "code_input")).setText(answer.replaceAll(".*\"password_key\":\"([^\"]+)\".*", "$1").toLowerCase());
        view(a, "confirm_button").performClick();
        // A correct code moves the flow to step 3, the new-password screen.
        waitFor("new password step", () -> IntroActivity.navigator.currentId() == R.id.resetPasswordFragment03);
    }

    @Test
    public void resetPasswordWithMailedCode() throws Exception {
        Activity a = openReset("reset@zenderen.io");
        requestCode(a, "reset@zenderen.io");
        waitFor("code step", () -> IntroActivity.navigator.currentId() == R.id.resetPasswordFragment02);
        enterMailedCode(a, "reset@zenderen.io");
        ((EditText) view(a, "password_input")).setText("second456");
        ((EditText) view(a, "password_confirm_input")).setText("second456");
        view(a, "confirm_button").performClick();
        waitFor("back to login", () -> IntroActivity.navigator.currentId() == R.id.loginFragment);
        // After the reset the new password logs in with code "00" and the old one is refused with
        // "03".
        assertTrue(JoinTest.login("reset@zenderen.io", "second456").contains("\"code\":\"00\""));
        assertTrue(JoinTest.login("reset@zenderen.io", "first123").contains("\"code\":\"03\""));
    }

    @Test
    public void unknownEmailAndWrongCodeAreRefused() throws Exception {
        Activity a = openReset("known@zenderen.io");
        // An unknown email gets this dialog message and the flow stays on step 1.
        assertEquals("No account uses this email.", requestCode(a, "nobody@zenderen.io"));
        assertEquals(R.id.resetPasswordFragment01, IntroActivity.navigator.currentId());

        assertEquals(a.getString(R.string.reset_password_code_sended), requestCode(a, "known@zenderen.io"));
        waitFor("code step", () -> IntroActivity.navigator.currentId() == R.id.resetPasswordFragment02);
        ((EditText) view(a, "code_input")).setText("WRONG1");
        view(a, "confirm_button").performClick();
        waitFor("wrong code toast", () -> "The verification code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.resetPasswordFragment02, IntroActivity.navigator.currentId());

        // The resend button asks for a new code for the same email.
        ShadowToast.reset();
        view(a, "resend_button").performClick();
        waitFor("resend answer", () -> a.getString(R.string.msg_reset_password_complete).equals(ShadowToast.getTextOfLatestToast()));

        // A confirmation that differs from the new password is refused on the last step.
        enterMailedCode(a, "known@zenderen.io");
        ((EditText) view(a, "password_input")).setText("second456");
        ((EditText) view(a, "password_confirm_input")).setText("second457");
        view(a, "confirm_button").performClick();
        waitFor("mismatch shown", () -> showsText(view(a, "code_error"), a.getString(R.string.authentication_error)));
        assertEquals(R.id.resetPasswordFragment03, IntroActivity.navigator.currentId());
        // The old password still logs in, so the refused step changed nothing.
        assertTrue(JoinTest.login("known@zenderen.io", "first123").contains("\"code\":\"00\""));
    }
}
