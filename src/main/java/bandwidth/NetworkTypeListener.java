/*
 * Keeps a fixed reference to one BandwidthEstimator, set at construction.
 */
package bandwidth;

/** Hears of network type changes on behalf of a bandwidth meter. */
public final class NetworkTypeListener {
    public final BandwidthEstimator meter;

    public NetworkTypeListener(BandwidthEstimator meter) {
        this.meter = meter;
    }
}
