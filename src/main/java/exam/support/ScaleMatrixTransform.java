/*
 * Derives per-axis scale factors that map the image size onto the bounds and passes them, with the
 * other inputs, to the subclass's applyScale, which works on the caller's matrix; that same matrix
 * is returned.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class ScaleMatrixTransform implements ImageTransform {

    public abstract void applyScale(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY, float scaleX, float scaleY);


    @Override
    public Matrix transform(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY) {
        // Example: bounds 200x100 with a 100x50 image give scaleX 2.0 and scaleY 2.0; a zero image
        // dimension yields an infinite or NaN float instead of an exception.
        applyScale(matrix, bounds, imageWidth, imageHeight, pivotX, pivotY, (float)bounds.width() / (float)imageWidth, (float)bounds.height() / (float)imageHeight);
        return matrix;
    }
}
