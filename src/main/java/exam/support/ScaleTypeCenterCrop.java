/*
 * Scales uniformly so the image covers the rect, then positions it. The incoming tx and ty are
 * overwritten, and only scale and scaleY serve as factors.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ScaleTypeCenterCrop extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeCenterCrop();

    @Override
    public void applyScale(Matrix matrix,
                           Rect rect,
                           int imageWidth,
                           int imageHeight,
                           float tx,
                           float ty,
                           float scale,
                           float scaleY) {
        // The larger scale is used. The axis that then overflows is centered, and the other axis
        // is pinned to the rect's left or top.
        if (scaleY > scale) {
            scale = scaleY;
            ty = (float) rect.top;
            tx = 0.5F * ((float) rect.width() - (float) imageWidth * scale) + (float) rect.left;
        } else {
            tx = (float) rect.left;
            // For example, a rect of 100 by 50 with a 50 by 50 image, scale 2 and scaleY 1 keeps
            // scale 2, so tx = left and ty = 0.5 * (50 - 100) + top = top - 25.
            ty = 0.5F * ((float) rect.height() - (float) imageHeight * scale) + (float) rect.top;
        }

        matrix.setScale(scale, scale);
        // Offsets become whole pixels by adding 0.5 and truncating. For example, 12.6 becomes 13,
        // and -12.6 becomes -12 because truncation goes toward zero.
        matrix.postTranslate((float) ((int) (tx + 0.5F)), (float) ((int) (ty + 0.5F)));
    }
}
