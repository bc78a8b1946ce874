/*
 * Only carries a reference to the ticket scan activity, so code answering a ticket check can reach
 * that screen; it adds no behaviour of its own.
 */
package app.observers;

import io.zenderen.zenderen.activity.TicketScanActivity;

/** The ticket scan screen a ticket check answers to. */
public final class TicketScanCallback {
    public final TicketScanActivity activity;

    public TicketScanCallback(TicketScanActivity activity) {
        this.activity = activity;
    }
}
