/*
 * Handles clicks in a QrResultDialog, and caseId picks the action. Tapping a label toggles its
 * checkbox, and tapping a link opens the terms or privacy page in WebviewActivity. The last two
 * cases report confirm or cancel to the listener held in the dialog's payload.
 */
package app.cardentry;

import app.callbacks.DialogActionListener;

import config.AppConstants;

import app.databinding.ItemBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.WebviewActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 and 1 toggle checkboxes, 2 and 3 open pages, 4 confirms,
     * and any other value cancels.
     */
    public final int caseId;
    public final QrResultDialog host;

    public ActionClickListener(QrResultDialog host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ((ItemBinding) this.host.binding).termsCheck.performClick();
                break;
            case 1:
                ((ItemBinding) this.host.binding).privacyCheck.performClick();
                break;
            case 2:
                QrResultDialog qrResultDialog = this.host;

                // The dialog's arg must be a Context, because it both builds the intent and starts
                // the activity; anything else fails the cast.
                Context context = (Context) qrResultDialog.arg;
                Intent intent_webview = new Intent(context, WebviewActivity.class);
                intent_webview.putExtra("title", context.getResources().getString(R.string.terms_service));
                // The page URL is baseUrl plus a fixed path and query with the current language
                // and type=agreement; case 3 differs only in type=privacy and its title string.
                intent_webview.putExtra("url", AppConstants.baseUrl + "customer/terms?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language +"&type=agreement");
                intent_webview.putExtra("show_close", false);
                intent_webview.putExtra("show_header", true);
                context.startActivity(intent_webview);
                break;
            case 3:
                QrResultDialog qrResultDialog2 = this.host;

                Context context2 = (Context) qrResultDialog2.arg;
                Intent intent_webview2 = new Intent(context2, WebviewActivity.class);
                intent_webview2.putExtra("title", context2.getResources().getString(R.string.terms_privacy));
                intent_webview2.putExtra("url", AppConstants.baseUrl + "customer/terms?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language +"&type=privacy");
                intent_webview2.putExtra("show_close", false);
                intent_webview2.putExtra("show_header", true);
                context2.startActivity(intent_webview2);
                break;
            case 4:
                ((DialogActionListener) this.host.payload).onConfirm(this.host);
                break;
            default:
                ((DialogActionListener) this.host.payload).onCancel(this.host);
                break;
        }
    }
}
