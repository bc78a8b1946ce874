// Stand-in for androidx.appcompat.app.AppCompatDialog (w = its OnBackPressedDispatcher).
package i;

import android.app.Dialog;
import android.content.Context;
import androidx.activity.OnBackPressedDispatcher;

public class y_2 extends Dialog {
    public final OnBackPressedDispatcher w = new OnBackPressedDispatcher();

    public y_2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onBackPressed() {
        if (!w.b()) super.onBackPressed();
    }
}
