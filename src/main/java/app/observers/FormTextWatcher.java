/*
 * One TextWatcher serves several form screens, with type choosing the screen. Type 0 is built with
 * the QrScanActivity constructor and rewrites the typed serial into a 16-character display padded
 * with '*' and grouped in fours. Every other type is built from a fragment and its EditText. Those
 * types adjust the field's letter spacing on each change and, after the change, recompute whether
 * the screen's submit button is enabled from that screen's inputs.
 */
package app.observers;

import app.listeners.BaseFragment;
import utils.AppUtils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public final class FormTextWatcher implements TextWatcher {

    public final int type;
    public final Object target;
    /**
     * Holds the working display String for type 0 and the watched EditText for all other types.
     */
    public Object text;

    public FormTextWatcher(QrScanActivity target) {

        this.type = 0;
        this.target = target;
        this.text = "";
    }

    public FormTextWatcher(BaseFragment target, EditText text, int type) {

        this.type = type;
        this.target = target;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        // Before each change, the old text is stored in secondValue in upper case with spaces and
        // '*' removed, giving the serial as it was before the edit.
        switch (this.type) {

            case 0:

                ((QrScanActivity)this.target).secondValue = charSequence.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
                return;

            default:
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        switch (this.type) {

            case 0:

                // Normalised the same way, so the new text is compared without the padding and
                // grouping added below.
                this.text = charSequence.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
                // A text that already equals lastResult, such as the padded form written below
                // once its spaces and stars are removed, is left alone.
                if(!((String) this.text).equals(((QrScanActivity)this.target).lastResult)) {

                    // Over 16 characters reverts to the previous serial, and a shorter text than
                    // before is taken as a deletion. Otherwise the first new character is appended
                    // to the previous serial, so after "AB" a field replaced by "X" gives "ABX".
                    if(((String) this.text).length() > 16) ((QrScanActivity)this.target).lastResult = ((QrScanActivity)this.target).secondValue;
                    else if(((QrScanActivity)this.target).secondValue.length() > ((String) this.text).length()) {

                        ((QrScanActivity)this.target).lastResult = ((String) this.text);
                    } else {

                        ((QrScanActivity)this.target).lastResult = ((QrScanActivity)this.target).secondValue + ((String) this.text).substring(0, 1);
                    }
                    // Pad the serial to 16 characters with '*' and group it in blocks of four
                    this.text = ((QrScanActivity)this.target).lastResult + TextUtils.join("", Collections.nCopies(Math.max(0, 16 - ((QrScanActivity)this.target).lastResult.length()), "*"));
                    // The padding count is clamped at 0, since nCopies rejects a negative count.
                    // For lastResult "ABCDE" the padded text "ABCDE***********" becomes "ABCD E***
                    // **** ****", because the regex adds a space after every four-character block
                    // except the last.
                    this.text = ((String) this.text).replaceAll(".{4}(?!$)", "$0 ");
                    ((QrScanActivity)this.target).binding.serialText.setText((String) this.text);
                }
                return;

            case 1:
                return;

            // Types 2 and above set letter spacing to -0.05 em while the field is empty and to 0
            // once it has text. Type 1 leaves spacing alone.
            case 2:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
                return;

            case 3:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
                return;

            case 4:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
                return;

            case 5:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
                return;

            case 6:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
                return;

            case 7:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
                return;

            default:
                ((EditText) this.text).setLetterSpacing(((EditText)this.text).getText().toString().isEmpty() ? (float) -0.05 : 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        switch (this.type) {

            case 0:
                return;

            case 1:
                // While the inquiry text is empty the hint text and image show and the send button
                // is hidden. Any text reverses all three.
                if(com.google.gson.internal.sql.AppHelper.hasText(((EditText) this.text).getText().toString())) {

                    ((InquiryDetailFragment)this.target).binding.hintText.setVisibility(View.GONE);
                    ((InquiryDetailFragment)this.target).binding.hintImage.setVisibility(View.GONE);
                    ((InquiryDetailFragment)this.target).binding.sendButton.setVisibility(View.VISIBLE);
                } else {

                    ((InquiryDetailFragment)this.target).binding.hintText.setVisibility(View.VISIBLE);
                    ((InquiryDetailFragment)this.target).binding.hintImage.setVisibility(View.VISIBLE);
                    ((InquiryDetailFragment)this.target).binding.sendButton.setVisibility(View.GONE);
                }
                return;

            case 2:
                // Enabled only when both the title and the content inputs have text.
                AppUtils.setButtonEnabled(
                    ((InquiryOldFragment)this.target).activity,
                    ((InquiryOldFragment)this.target).binding.submitButton,
                    com.google.gson.internal.sql.AppHelper.hasText(Objects.requireNonNull(((InquiryOldFragment)this.target).binding.titleInput.getText()).toString()) && com.google.gson.internal.sql.AppHelper.hasText(Objects.requireNonNull(((InquiryOldFragment)this.target).binding.contentInput.getText()).toString())
                );
                return;

            case 3:
                ((JoinFragment01)this.target).updateSubmitButton();
                return;

            case 4:
                // Reads loginRequest's fields rather than the views: the email must have text and
                // match Patterns.EMAIL_ADDRESS, and the password must have text.
                AppUtils.setButtonEnabled(((LoginFragment)this.target).activity, ((LoginFragment)this.target).binding.submitButton, (com.google.gson.internal.sql.AppHelper.hasText(((LoginFragment)this.target).loginRequest.email) && Patterns.EMAIL_ADDRESS.matcher(((LoginFragment)this.target).loginRequest.email).matches()) & com.google.gson.internal.sql.AppHelper.hasText(((LoginFragment)this.target).loginRequest.password));
                return;

            case 5:
                ((MemberInfoFragment)this.target).updateSaveButton();
                return;

            case 6:
                // Enabled only at exactly 16 characters after trimming, so a 15-character serial
                // keeps the button disabled.
                AppUtils.setButtonEnabled(((RegisterSerialFragment)this.target).activity, ((RegisterSerialFragment)this.target).binding.submitButton, Objects.requireNonNull(((RegisterSerialFragment)this.target).binding.serialInput.getText()).toString().trim().length() == 16);
                return;

            case 7:
                AppUtils.setButtonEnabled(((ResetPasswordFragment01)this.target).activity, ((ResetPasswordFragment01)this.target).binding.submitButton, com.google.gson.internal.sql.AppHelper.hasText(Objects.requireNonNull(((ResetPasswordFragment01)this.target).binding.emailInput.getText()).toString()));
                return;

            default:
                // Any other type is treated as ResetPasswordFragment03. The button is enabled when
                // both password fields have text, and whether they match is not tested here.
                String password = ((ResetPasswordFragment03)this.target).binding.passwordInput.getText().toString();
                String verifyPassword = ((ResetPasswordFragment03)this.target).binding.passwordConfirmInput.getText().toString();
                AppUtils.setButtonEnabled(((ResetPasswordFragment03)this.target).activity, ((ResetPasswordFragment03)this.target).binding.submitButton, com.google.gson.internal.sql.AppHelper.hasText(password) && com.google.gson.internal.sql.AppHelper.hasText(verifyPassword));
        }
    }
}
