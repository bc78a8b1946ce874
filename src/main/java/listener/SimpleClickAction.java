/*
 * Opens one of two screens from the view's own Context when a button is clicked. Kind 5 starts
 * GuideActivity; every other kind opens the inquiry web page in WebviewActivity.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import config.AppConstants;
import io.zenderen.zenderen.activity.GuideActivity;
import io.zenderen.zenderen.activity.WebviewActivity;

/** The inquiry screen's buttons: 4 opens the inquiry page, 5 the usage guide. */
public final class SimpleClickAction implements View.OnClickListener {
    public final int kind;

    public SimpleClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // Any kind other than 5 falls through to the inquiry page, not only kind 4.
        if (kind == 5) {
            context.startActivity(new Intent(context, GuideActivity.class));
            return;
        }
        Intent intent = new Intent(context, WebviewActivity.class);
        // The address is baseUrl plus the inquiry path, with fixed app, os and version query
        // values and the current language appended last.
        intent.putExtra("url", AppConstants.baseUrl + "customer/inquiry?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language);
        context.startActivity(intent);
    }
}
