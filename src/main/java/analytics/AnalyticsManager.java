/*
 * Holds one of each analytics part, all created with the manager, plus appId and the opt-out flag
 * that isOptedOut reports.
 */
package analytics;

/** The analytics core: its app id, logger, page tracker, session and settings. */
public final class AnalyticsManager {
    public String appId;
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final AnalyticsTracker tracker = new AnalyticsTracker();
    public final AnalyticsSession session = new AnalyticsSession();
    public final Object clock = new Object();
    public final FeatureFlags featureFlags = new FeatureFlags();
    public boolean optedOut;

    public boolean isOptedOut() {
        return optedOut;
    }

    /**
     * The three checks behave alike: each throws IllegalStateException with "Component not
     * created" when given null, and otherwise does nothing.
     */
    public static void requireTracker(Object tracker) {
        if (tracker == null) throw new IllegalStateException("Component not created");
    }

    public static void requireSession(Object session) {
        if (session == null) throw new IllegalStateException("Component not created");
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
