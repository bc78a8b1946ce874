/*
 * Carries a queue request's client, item ids and kind as a pending result, which
 * RemoteClient.enqueue completes by setting its result.
 */
package castclient;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** A Cast queue request (kind 2: jump to the item ids). */
public final class QueueRequest extends BasePendingResult {
    public final RemoteClient client;
    public final long[] itemIds;
    public final int kind;

    public QueueRequest(RemoteClient client, long[] itemIds, int kind) {
        this.client = client;
        this.itemIds = itemIds;
        this.kind = kind;
    }
}
