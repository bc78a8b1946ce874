/*
 * Pairs a weakly held listener with a Monitor that reads the active network's type from the
 * connectivity service on each call. Because the reference is weak, the listener can be collected,
 * after which listenerRef.get() returns null.
 */
package mediautil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.lang.ref.WeakReference;

/** Passes the current network type to a listener held weakly. */
public final class NetworkTypeRelay {
    /** Reads the network type (Media3's C.NETWORK_TYPE_* numbers) from the connectivity service. */
    public static final class Monitor {
        public final Context context;

        public Monitor(Context context) {
            this.context = context;
        }

        public int currentType() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // Null capabilities give 1. Otherwise the first match wins, in the order wifi 2,
            // cellular 6, ethernet 7, so a network with both wifi and cellular transports gives 2.
            // Any other transport gives 8.
            if (caps == null) return 1;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 2;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return 6;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return 7;
            return 8;
        }
    }

    public final WeakReference<Object> listenerRef;
    public final Monitor monitor;

    public NetworkTypeRelay(Object listener, Monitor monitor) {
        this.listenerRef = new WeakReference<>(listener);
        this.monitor = monitor;
    }
}
