// Stand-in for androidx.core.app.NotificationManagerCompat (b = the platform NotificationManager).
package G;

import android.app.NotificationManager;
import android.content.Context;

public final class x_2 {
    public final NotificationManager b;

    public x_2(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
