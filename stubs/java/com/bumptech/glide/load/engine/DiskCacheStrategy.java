// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy("ALL"), NONE = new DiskCacheStrategy("NONE"), DATA = new DiskCacheStrategy("DATA"), RESOURCE = new DiskCacheStrategy("RESOURCE"), AUTOMATIC = new DiskCacheStrategy("AUTOMATIC");
    public final String name;

    DiskCacheStrategy(String name) {
        this.name = name;
    }
}
