/*
 * Click handler for the reset-code result dialog; it keeps the API result and the e-mail it was
 * built with.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import api.ApiResponse;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;

import utils.AppUtils;

/** OK on the "code sent" message goes on to entering the code for that e-mail; a failure only closes. */
public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
    public final ApiResponse result;
    public final String email;

    public PasswordDialogClickListener(ApiResponse result, String email) {
        this.result = result;
        this.email = email;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog closes either way. Only a successful result navigates through
        // IntroActivity.navigator to the second reset step, with no navigation options.
        if (AppUtils.isSuccess(result)) {
            Bundle args = new Bundle();
            args.putString("email", email);
            IntroActivity.navigator.navigate(R.id.resetPasswordFragment02, args, null);
        }
    }
}
