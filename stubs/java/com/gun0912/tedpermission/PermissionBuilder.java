// Stand-in for TedPermission's PermissionBuilder (b = listener, c = permissions, d/e/f = rationale, denied and settings texts): asks the current activity for what is not yet granted.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public class PermissionBuilder {
    static final int REQUEST = 0xB00;
    static PermissionBuilder pending;
    public Object b;
    public String[] c;
    public String d, e, f;

    public final void check() {
        Activity activity = androidx.appcompat.app.AppCompatActivity.current;
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : c) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            result(missing);
        } else {
            pending = this;
            // The rationale, denied and settings texts in d, e and f are never shown, while
            // TedPermission shows them in dialogs around the request.
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST);
        }
    }

    void result(List<String> denied) {
        if (!(b instanceof PermissionListener)) return;
        if (denied.isEmpty()) ((PermissionListener) b).onPermissionGranted();
        else ((PermissionListener) b).onPermissionDenied(denied);
    }

    /** Called by the activity with the answer to a request made here; true when it was one. */
    public static boolean deliver(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST || pending == null) return false;
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        PermissionBuilder checker = pending;
        pending = null;
        checker.result(denied);
        return true;
    }
}
