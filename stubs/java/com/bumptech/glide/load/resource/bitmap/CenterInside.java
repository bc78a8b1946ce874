// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterInside: scales a bitmap down to fit, never up.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class CenterInside {
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() <= width && source.getHeight() <= height) return source;
        float scale = Math.min(width / (float) source.getWidth(), height / (float) source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
