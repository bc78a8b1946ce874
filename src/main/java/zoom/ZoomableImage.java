/*
 * Shows an image through a public Matrix that callers change and then push to the view with
 * applyMatrix. The MATRIX scale type set in the constructor makes the view draw with that matrix.
 * getScale reads the x scale back out of the matrix.
 */
package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image that zooms by its matrix, up to maxScale. */
public class ZoomableImage extends ImageView {
    public final Matrix matrix = new Matrix();
    public float maxScale = 3.0f;
    /**
     * Reused scratch array for the nine matrix entries, so getScale allocates nothing.
     */
    private final float[] values = new float[9];

    public ZoomableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        setImageMatrix(matrix);
    }
}
