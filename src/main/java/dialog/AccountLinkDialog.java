package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks to link the partner account before an album of that partner is registered. Agreeing calls
 * the callback (as a Runnable or a DialogInterface.OnClickListener) and closes the dialog.
 */
public final class AccountLinkDialog extends Dialog {
    public final String accountLink;
    public final Object callback;
    public final Button agreeButton;

    public AccountLinkDialog(Context context, String accountLink, boolean showCancel, Object callback) {
        super(context);
        this.accountLink = accountLink;
        this.callback = callback;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 20);
        layout.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText("Registering this album links your " + accountLink + " account. Agree?");
        layout.addView(message);
        agreeButton = new Button(context);
        agreeButton.setText(android.R.string.ok);
        agreeButton.setOnClickListener(v -> {
            if (callback instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) callback).onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
            dismiss();
        });
        layout.addView(agreeButton);
        if (showCancel) {
            Button cancel = new Button(context);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(v -> dismiss());
            layout.addView(cancel);
        }
        setContentView(layout);
    }
}
