/*
 * Mutable state for a bandwidth estimate: network type and country, the running estimate, byte and
 * time totals, and a PercentileWindow of samples. initialBitrateFor supplies the starting figure
 * by network type, and notifySample keeps only the bitrate it is given.
 */
package bandwidth;

import android.content.Context;

/** DefaultBandwidthMeter: the bitrate estimate per network type and what was measured on it. */
public final class BandwidthEstimator {
    public final Context context;
    public final boolean resetOnNetworkChange;
    public final Object clock = new Object();
    public final PercentileWindow percentileWindow = new PercentileWindow();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;
    public long lastReportedBitrate;

    public BandwidthEstimator(Context context, boolean resetOnNetworkChange) {
        this.context = context;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** The starting estimate for a network type: 2G 450 kbit/s, 3G 1.3 Mbit/s, 4G 3.3 Mbit/s, Wi-Fi and others 6 Mbit/s. */
    public long initialBitrateFor(int networkType) {
        switch (networkType) {
            case 3: return 450_000;
            // Example: type 4 gives 1,300,000 bit/s.
            case 4: return 1_300_000;
            case 5: return 3_300_000;
            // Any type other than 3, 4 or 5, unknown ones included, gets the Wi-Fi figure.
            default: return 6_000_000;
        }
    }

    /** Records the sample just closed; the estimate is kept as the last reported bitrate. */
    public void notifySample(int elapsedMs, long bytes, long bitrate) {
        lastReportedBitrate = bitrate;
    }
}
