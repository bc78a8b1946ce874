// Stand-in for androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int resId) {
        return context.getColor(resId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Lacks androidx's POST_NOTIFICATIONS check below API 33.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
