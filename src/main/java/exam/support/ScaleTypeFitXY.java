/*
 * Stretches the image by independent horizontal and vertical factors, so its aspect ratio changes
 * whenever scaleX and scaleY differ. The image size and pivot arguments are not read.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ScaleTypeFitXY extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE =  new ScaleTypeFitXY();
    @Override
    public void applyScale(Matrix m, Rect bounds, int dwidth, int dheight,
            float pivotX, float pivotY, float scaleX, float scaleY) {
        // The drawable is only scaled and then moved to the bounds' top-left corner; it is never
        // centered.
        float dx = bounds.left;
        float dy = bounds.top;
        m.setScale(scaleX, scaleY);
        // The offsets are rounded to whole pixels, for example 3.6 becomes 4, so drawing stays on
        // pixel boundaries.
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }
}
