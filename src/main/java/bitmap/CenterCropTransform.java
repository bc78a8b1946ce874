/*
 * Crops and scales a bitmap to exactly the requested size.
 */
package bitmap;

import android.graphics.Bitmap;

/** Glide's CenterCrop: scales a picture to cover the target size and cuts off the overflow. */
public class CenterCropTransform {
    public Bitmap transform(Bitmap source, int width, int height) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        // Example: a 400x200 source and a 100x100 target give scale max(0.25, 0.5) = 0.5, so a
        // 200x200 crop is taken from x=100, y=0 and then scaled to 100x100.
        int w = Math.round(width / scale), h = Math.round(height / scale);
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }
}
