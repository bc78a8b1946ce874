// Stand-in for androidx.appcompat.app.AppCompatDialog (w = its OnBackPressedDispatcher).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import androidx.activity.OnBackPressedDispatcher;

public class AppCompatDialog extends Dialog {
    public final OnBackPressedDispatcher w = new OnBackPressedDispatcher();

    public AppCompatDialog(Context context, int theme) {
        // Unlike AppCompat, theme 0 is passed on unresolved.
        super(context, theme);
    }

    @Override
    public void onBackPressed() {
        if (!w.b()) super.onBackPressed();
    }
}
