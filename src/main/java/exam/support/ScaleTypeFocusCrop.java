/*
 * Takes the larger factor so the image covers the bounds, then shifts only the overflowing axis
 * toward the pivot.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Scales the image to cover the bounds, keeping the pivot (a fraction of the image size) as near their center as the image edges allow.
 */
public class ScaleTypeFocusCrop extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeFocusCrop();

    @Override
    public void applyScale(Matrix matrix, Rect bounds, int imageWidth, int imageHeight, float pivotX, float pivotY, float scaleX, float scaleY) {
        float scale;
        float tx;
        float ty;
        if (scaleY > scaleX) {
            scale = scaleY;
            tx = bounds.width() * 0.5f - imageWidth * scale * pivotX;
            // The offset is clamped between 0 and the overflow. With bounds width 100, image width
            // 200 and scale 1, pivotX 0.5 gives -50, pivotX 0 gives 0 and pivotX 1 gives -100, so
            // no gap is left at either edge.
            tx = bounds.left + Math.max(Math.min(tx, 0), bounds.width() - imageWidth * scale);
            ty = bounds.top;
        } else {
            scale = scaleX;
            tx = bounds.left;
            ty = bounds.height() * 0.5f - imageHeight * scale * pivotY;
            ty = bounds.top + Math.max(Math.min(ty, 0), bounds.height() - imageHeight * scale);
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (tx + 0.5f), (int) (ty + 0.5f));
    }
}
