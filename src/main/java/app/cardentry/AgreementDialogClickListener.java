/*
 * An instance ties one index to one dialog, so the listener set on a view fixes that view's
 * action. Callbacks go through dialog.listener, whose primary and secondary hooks decide whether
 * the dialog closes; index 2 dismisses directly.
 */
package app.cardentry;

import config.AppConstants;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.R;

/**
 * One listener class for all AgreementDialog clicks, and index picks the action. 0 calls the
 * secondary callback, 1 toggles the checkbox, 2 dismisses, 3 opens the privacy page, and any other
 * value calls the primary callback.
 */
public final class AgreementDialogClickListener implements View.OnClickListener {
    public final int index;
    public final AgreementDialog dialog;

    public AgreementDialogClickListener(AgreementDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // What the secondary action does is up to the listener; DialogCallback's default
                // only dismisses.
                AgreementDialog termsDialog = this.dialog;
                termsDialog.listener.onSecondaryClick(termsDialog);
                return;
            case 1:
                // performClick toggles the box and fires its checked-change listener, just as
                // tapping the box itself does.
                this.dialog.binding.agreeCheckBox.performClick();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                AgreementDialog privacyDialog = this.dialog;
                // The Intent is built on privacyDialog.context and started from that same context.
                Intent intent = new Intent(privacyDialog.context, (Class<?>) WebviewActivity.class);
                Context context = privacyDialog.context;
                intent.putExtra("title", context.getResources().getString(R.string.privacy_policy_title));
                // The page language follows AppConstants.language at click time.
                intent.putExtra("url", AppConstants.baseUrl + "customer/terms?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language + "&type=privacy");
                intent.putExtra("show_close", false);
                intent.putExtra("show_header", true);
                context.startActivity(intent);
                return;
            default:
                // By DialogCallback's default this reaches onDialogConfirmed, where the real work
                // happens.
                AgreementDialog confirmDialog = this.dialog;
                confirmDialog.listener.onPrimaryClick(confirmDialog);
                return;
        }
    }
}
