package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ImageTransformTranspose extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ImageTransformTranspose();

    @Override
    public void applyScale(Matrix matrix,
                           Rect rect,
                           int imageWidth,
                           int imageHeight,
                           float maxScaleX,
                           float maxScaleY,
                           float kf,
                           float transX) {
        // The larger scale is used. The axis that then overflows is centered, and the other axis
        // is pinned to the rect's left or top.
        if (transX > kf) {
            kf = transX;
            maxScaleY = (float) rect.top;
            maxScaleX = 0.5F * ((float) rect.width() - (float) imageWidth * kf) + (float) rect.left;
        } else {
            maxScaleX = (float) rect.left;
            maxScaleY = 0.5F * ((float) rect.height() - (float) imageHeight * kf) + (float) rect.top;
        }

        matrix.setScale(kf, kf);
        // Offsets become whole pixels by adding 0.5 and truncating. For example, 12.6 becomes 13,
        // and -12.6 becomes -12 because truncation goes toward zero.
        matrix.postTranslate((float) ((int) (maxScaleX + 0.5F)), (float) ((int) (maxScaleY + 0.5F)));
    }
}
