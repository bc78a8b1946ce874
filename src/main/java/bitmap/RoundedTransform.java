/*
 * Draws the source bitmap through a shader onto a new bitmap of the same size, filling only a
 * rounded rectangle, so the corners are left with the new bitmap's cleared pixels.
 */
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Glide's RoundedCorners: draws the picture with corners of the given radius in pixels. */
public class RoundedTransform {
    public final int radius;

    public RoundedTransform(int radius) {
        this.radius = radius;
    }

    /**
     * The output size is the source's size. The radius is in pixels of that bitmap, so the same
     * radius looks relatively smaller on a larger source.
     */
    public Bitmap transform(Bitmap source, int width, int height) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }
}
