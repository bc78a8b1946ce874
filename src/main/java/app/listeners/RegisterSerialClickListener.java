/*
 * Click handler for the serial-number album registration screen of a RegisterSerialFragment. Type
 * 0 clears the serial field together with its clear button. Any other type logs the click and
 * reads the trimmed serial text. It then hides the keyboard, goes back, and asks the MainActivity
 * to open album registration with that serial.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;

import java.util.Objects;

import utils.AppUtils;

public final class RegisterSerialClickListener implements View.OnClickListener {

    // Selects which click action is handled
    public final int type;
	public final RegisterSerialFragment fragment;

    
    public RegisterSerialClickListener(RegisterSerialFragment fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

	
	@Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                AppUtils.clearInput(
                        this.fragment.binding.editSerial,
                        this.fragment.binding.buttonClear);
                return;
            default:
                final RegisterSerialFragment fragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "시리얼번호로_앨범등록", "앨범_등록하기");
                // `requireNonNull` throws if the field returns null text; the trim means " AB12 "
                // is sent as "AB12".
                String serialNumText = Objects.requireNonNull(fragment.binding.editSerial.getText()).toString().trim();

                InputMethodManager inputMethodManager = (InputMethodManager) fragment.activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden with the serial field's window token before the screen is
                // left.
                inputMethodManager.hideSoftInputFromWindow(fragment.binding.editSerial.getWindowToken(), 0);

                // Back navigation runs before `openAlbumRegister`, and the cast throws
                // ClassCastException if the fragment's activity is not a MainActivity.
                fragment.activity.onBackPressed();

				((MainActivity) fragment.activity).openAlbumRegister(serialNumText, null, null);
                return;
        }
    }
}
