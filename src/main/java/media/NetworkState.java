/*
 * Answers connectivity questions by asking the system connectivity service about the active
 * network on every call. Both checks go through capabilities(), which reaches the service through
 * the current application, so nothing is cached between calls.
 */
package media;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The state of the active network, read from the connectivity service. */
public final class NetworkState {
    static NetworkCapabilities capabilities() {
        ConnectivityManager manager = (ConnectivityManager) ActivityThread.currentApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    public static boolean isConnected() {
        NetworkCapabilities caps = capabilities();
        // Null capabilities count as not connected.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isUnmetered() {
        NetworkCapabilities caps = capabilities();
        // Null capabilities count as metered, so this answers false.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }
}
