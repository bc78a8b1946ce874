/*
 * run writes one info line under the "FA" tag, the same tag AnalyticsLogger uses: the app id,
 * event name and the params Bundle's text, separated by spaces.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

/** Logs one event on the analytics worker. */
public final class AnalyticsTask implements Runnable {
    public final Object handler;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public AnalyticsTask(Object handler, String appId, String eventName, Bundle params) {
        this.handler = handler;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", appId + " " + eventName + " " + params);
    }
}
