/*
 * Holds the BreadcrumbLogger given at construction; it cannot be swapped later.
 */
package reporting;

/** Passes analytics events on to the breadcrumb logger. */
public final class AnalyticsBridge {
    public final BreadcrumbLogger logger;

    public AnalyticsBridge(BreadcrumbLogger logger) {
        this.logger = logger;
    }
}
