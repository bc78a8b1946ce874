/*
 * A single eager instance holds these values in memory only; the sort starts as "date" and the tab
 * as 0.
 */
package settings;

/** The archive list's sort and tab, kept while the app runs. */
public final class AppSettings {
    private static final AppSettings instance = new AppSettings();
    public String archiveSortType = "date";
    public int archiveTabPosition;

    public static AppSettings getInstance() {
        return instance;
    }
}
