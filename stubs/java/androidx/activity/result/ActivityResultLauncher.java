// Stand-in for androidx.activity.result.ActivityResultLauncher (a = launch): starts for result or asks a permission through its host.
package androidx.activity.result;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import java.util.List;

public class ActivityResultLauncher extends launcher.IntentLauncher {
    public final Object host;
    public final int requestCode;
    public final ActivityResultCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract contract;

    public ActivityResultLauncher(Object host, List<ActivityResultLauncher> registry, ActivityResultCallback callback, androidx.activity.result.contract.ActivityResultContract contract) {
        this.host = host;
        // Codes here are 0xA00 plus the registry's size when the launcher is made, so the third
        // one registered gets 0xA02; AndroidX's ActivityResultRegistry draws its request codes
        // from a Random.
        this.requestCode = 0xA00 + registry.size();
        this.callback = callback;
        this.contract = contract;
        registry.add(this);
    }

    public final void a(Object input) {
        Intent intent = contract.createIntent(input);
        // A contract that gives no Intent makes a treat its input as a single permission name and
        // ask the host for it; AndroidX's launch never does this, and first takes any result the
        // contract can give at once, such as an already granted permission, without asking.
        String[] permissions = {(String) (intent == null ? input : null)};
        if (host instanceof Activity) {
            if (intent != null) ((Activity) host).startActivityForResult(intent, requestCode);
            else ((Activity) host).requestPermissions(permissions, requestCode);
        } else {
            if (intent != null) ((Fragment) host).startActivityForResult(intent, requestCode);
            else ((Fragment) host).requestPermissions(permissions, requestCode);
        }
    }

    /** Hands a result to the launcher that asked for it; true when one did. */
    public static boolean deliver(List<ActivityResultLauncher> registry, int requestCode, int resultCode, Intent data, int[] grants) {
        for (ActivityResultLauncher launcher : registry) {
            if (launcher.requestCode != requestCode) continue;
            // Permission grants go to the contract's d and other results to parseResult;
            // AndroidX's ActivityResultLauncher has no such static delivery, its results arriving
            // through ActivityResultRegistry.dispatchResult.
            launcher.callback.onActivityResult(grants != null ? launcher.contract.d(grants) : launcher.contract.parseResult(resultCode, data));
            return true;
        }
        return false;
    }
}
