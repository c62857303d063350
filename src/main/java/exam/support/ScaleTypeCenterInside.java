/*
 * Computes one scale, the smaller factor capped at 1, and centers the scaled image by splitting
 * the leftover space evenly.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Centers the image in the bounds, scaled down to fit inside them but never scaled up.
 */
public class ScaleTypeCenterInside extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeCenterInside();

    @Override
    public void applyScale(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY, float scaleX, float scaleY) {
        // Bounds of 200 by 100, a 50 by 50 image, scaleX 4 and scaleY 2 give scale 1, so tx = left
        // + 75 and ty = top + 25.
        float scale = Math.min(Math.min(scaleX, scaleY), 1.0f);
        float tx = bounds.left + (bounds.width() - imageWidth * scale) * 0.5f;
        float ty = bounds.top + (bounds.height() - imageHeight * scale) * 0.5f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (tx + 0.5f), (int) (ty + 0.5f));
    }
}
