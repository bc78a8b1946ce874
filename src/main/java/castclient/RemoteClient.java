/*
 * Reports whether a session exists from the public connected flag and supplies pending results for
 * requests: errorResult for calls made without a session, and enqueue, which completes a queued
 * request.
 */
package castclient;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** The Cast media client; without a Cast device there is never a session. */
public final class RemoteClient {
    public boolean connected;

    public boolean hasSession() {
        return connected;
    }

    /** The result of a request made without a session: status 2100 (no session). */
    public static BasePendingResult errorResult() {
        BasePendingResult result = new BasePendingResult();
        result.setResult(2100);
        return result;
    }

    /** Sends a queued request; nothing is connected to take it, so it completes with status 0. */
    public static void enqueue(QueueRequest request) {
        // The request is complete before enqueue returns, so anything waiting on it sees status 0
        // at once.
        request.setResult(0);
    }
}
