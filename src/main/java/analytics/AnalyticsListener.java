/*
 * One method receives each event with its app id, name and parameter Bundle.
 */
package analytics;

import android.os.Bundle;

/** Receives analytics events. */
public interface AnalyticsListener {
    void logEvent(String appId, String eventName, Bundle params);
}
