// Stand-in for TedPermission's builder (b = listener, c = permissions, d/e/f = rationale, denied and settings texts, a = check): asks the current activity for what is not yet granted.
package V6;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public interface Listener {
        void onPermissionGranted();

        void onPermissionDenied(List<String> deniedPermissions);
    }

    static final int REQUEST = 0xB00;
    static a_2 pending;
    public Object b;
    public String[] c;
    public String d, e, f;

    /** check */
    public final void a() {
        Activity activity = androidx.appcompat.app.AppCompatActivity.current;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : c) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            result(missing);
        } else {
            pending = this;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST);
        }
    }

    void result(List<String> denied) {
        if (!(b instanceof Listener)) return;
        if (denied.isEmpty()) ((Listener) b).onPermissionGranted();
        else ((Listener) b).onPermissionDenied(denied);
    }

    /** Called by the activity with the answer to a request made here; true when it was one. */
    public static boolean deliver(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST || pending == null) return false;
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        a_2 checker = pending;
        pending = null;
        checker.result(denied);
        return true;
    }
}
