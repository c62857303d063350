/*
 * Translates the image so its center meets the bounds' center, ignoring the pivot and scale
 * arguments.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Centers the image in the bounds without scaling it.
 */
public class ScaleTypeCenter extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeCenter();

    @Override
    public void applyScale(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY, float scaleX, float scaleY) {
        // For bounds width 100 and image width 40, tx = left + 30. An image wider than the bounds
        // gives a negative offset.
        float tx = bounds.left + (bounds.width() - imageWidth) * 0.5f;
        float ty = bounds.top + (bounds.height() - imageHeight) * 0.5f;
        matrix.setTranslate((int) (tx + 0.5f), (int) (ty + 0.5f));
    }
}
