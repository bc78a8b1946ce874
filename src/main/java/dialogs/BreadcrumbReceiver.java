/*
 * Pairs handing over an analytics bridge with logging named events and their Bundle parameters as
 * breadcrumbs.
 */
package dialogs;

import android.os.Bundle;

import reporting.AnalyticsBridge;

/** Takes analytics events as crash-report breadcrumbs once a receiver is registered. */
public interface BreadcrumbReceiver {
    void setBreadcrumbReceiver(AnalyticsBridge bridge);

    void logBreadcrumb(String name, Bundle params);
}
