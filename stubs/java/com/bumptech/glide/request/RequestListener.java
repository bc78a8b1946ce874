// Stand-in for Glide's RequestListener.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {
    /**
     * Single-argument callbacks, unlike the library's.
     */
    void onLoadFailed(GlideException e);

    void onResourceReady(Object resource);
}
