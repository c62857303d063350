/*
 * Uses the smaller of the two scale factors and translates to the bounds' top-left corner. Image
 * size and pivot do not affect the result, and any leftover space lies to the right of or below
 * the image.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Scales the image to fit inside the bounds and aligns it with their top left corner.
 */
public class ScaleTypeFitStart extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeFitStart();

    @Override
    public void applyScale(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY, float scaleX, float scaleY) {
        float scale = Math.min(scaleX, scaleY);
        float tx = bounds.left;
        float ty = bounds.top;
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (tx + 0.5f), (int) (ty + 0.5f));
    }
}
