/*
 * Keeps one SharedPreferences file in static fields; init must run before any code reads
 * preferences or prefs, because both stay null until then.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's SharedPreferences file; AppController.onCreate calls init. */
public final class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();
    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static Context context;

    public static void init(Context context) {
        // The application context is kept rather than the one passed in, so an activity passed
        // here is not held past its lifetime.
        PreferenceStore.context = context.getApplicationContext();
        // Both fields point to the same SharedPreferences object.
        preferences = prefs = PreferenceStore.context.getSharedPreferences("zenderen_prefs", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        return instance;
    }
}
