/*
 * Holds the AnalyticsDispatcher given at construction, fixed for the object's life.
 */
package playback;

import analytics.AnalyticsDispatcher;

/** A player's analytics side: the dispatcher its events go through. */
public final class PlayerEvents {
    public final AnalyticsDispatcher analytics;

    public PlayerEvents(AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
