// Stand-in for com.bumptech.glide.load.MultiTransformation.
package com.bumptech.glide.load;

public final class MultiTransformation {
    public final Object[] transformations;

    public MultiTransformation(Object... transformations) {
        // Empty input accepted; Glide throws.
        this.transformations = transformations;
    }
}
