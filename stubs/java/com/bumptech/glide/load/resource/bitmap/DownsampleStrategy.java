// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy("FIT_CENTER"), CENTER_INSIDE = new DownsampleStrategy("CENTER_INSIDE"), AT_LEAST = new DownsampleStrategy("AT_LEAST"), AT_MOST = new DownsampleStrategy("AT_MOST"),
            CENTER_OUTSIDE = new DownsampleStrategy("CENTER_OUTSIDE"), NONE = new DownsampleStrategy("NONE");
    public final String name;

    DownsampleStrategy(String name) {
        this.name = name;
    }
}
