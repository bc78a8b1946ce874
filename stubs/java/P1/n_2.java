// Stand-in for Media3's PlayerControlView (shrunk): L is the settings popup, G the settings list whose e holds each row's sub text.
package P1;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class n_2 extends FrameLayout {
    public final PopupWindow L;
    public final Settings G = new Settings();

    public n_2(Context context) {
        super(context);
        L = new PopupWindow(context);
    }

    public static final class Settings {
        public final String[] e = new String[2];
    }
}
