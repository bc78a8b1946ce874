// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder over the platform AlertDialog (a = its params).
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MaterialAlertDialogBuilder {
    public static final class Params {
        public CharSequence d, f;
    }

    public final Params a = new Params();
    final AlertDialog.Builder builder;

    public MaterialAlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public MaterialAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Returns a platform AlertDialog, unlike the library's androidx one; title and message are set
     * only here.
     */
    public AlertDialog show() {
        if (a.d != null) builder.setTitle(a.d);
        if (a.f != null) builder.setMessage(a.f);
        return builder.show();
    }
}
