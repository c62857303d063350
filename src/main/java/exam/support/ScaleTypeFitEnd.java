/*
 * Uses the smaller scale factor so the whole image fits, then places it so its right and bottom
 * edges meet those of the bounds.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Scales the image to fit inside the bounds and aligns it with their bottom right corner.
 */
public class ScaleTypeFitEnd extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeFitEnd();

    @Override
    public void applyScale(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY, float scaleX, float scaleY) {
        float scale = Math.min(scaleX, scaleY);
        // All leftover space goes before the image. Bounds of 100 by 100 with a 50 by 25 image,
        // scaleX 2 and scaleY 4 give scale 2, tx = left and ty = top + 50.
        float tx = bounds.left + (bounds.width() - imageWidth * scale);
        float ty = bounds.top + (bounds.height() - imageHeight * scale);
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (tx + 0.5f), (int) (ty + 0.5f));
    }
}
