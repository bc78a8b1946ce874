// Stand-in for androidx.core.app.NotificationManagerCompat (notificationManager = the platform NotificationManager).
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager notificationManager;

    /**
     * Public here; the library's constructor is private and reached through from(Context).
     */
    public NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
