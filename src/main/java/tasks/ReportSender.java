/*
 * A single-method interface; the returned AsyncResult carries the outcome of the send.
 */
package tasks;

/** Sends the crash reports cached from earlier runs once the app settings are known. */
public interface ReportSender {
    AsyncResult sendCachedReports(Object settings);
}
