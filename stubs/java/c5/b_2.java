// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder over the platform AlertDialog (a = its params, d = show).
package c5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public static final class Params {
        public CharSequence d, f;
    }

    public final Params a = new Params();
    final AlertDialog.Builder builder;

    public b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** setPositiveButton */
    public b_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public b_2 f(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** show */
    public AlertDialog d() {
        if (a.d != null) builder.setTitle(a.d);
        if (a.f != null) builder.setMessage(a.f);
        return builder.show();
    }
}
