/*
 * Only stores the PreferenceStore given to its constructor; callers read through store themselves.
 */
package settings;

import app.preferences.PreferenceStore;

/** Settings read through the preference store it was made with. */
public final class SettingsCache {
    public final PreferenceStore store;

    public SettingsCache(PreferenceStore store) {
        this.store = store;
    }
}
