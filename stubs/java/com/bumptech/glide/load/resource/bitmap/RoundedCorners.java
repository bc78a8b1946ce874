// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners.
package com.bumptech.glide.load.resource.bitmap;

public final class RoundedCorners {
    public final int radius;

    public RoundedCorners(int radius) {
        // Unlike Glide, nonpositive radius accepted.
        this.radius = radius;
    }
}
