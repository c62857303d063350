/*
 * Sets a uniform scale, the smaller of scaleX and scaleY, followed by a pixel-rounded translation
 * that centers the scaled image. The pivot arguments are not read.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Fits the image inside the target bounds at one uniform scale, centered.
 */
public class ScaleTypeFitCenter extends ScaleMatrixTransform {
    public static final ImageTransform INSTANCE = new ScaleTypeFitCenter();

    /**
     * @param matrix the matrix
     * @param targetBounds target bounds in which the image must be fit into
     * @param sourceWidth image to fit width
     * @param sourceHeight image to fit height
     * @param scaleX horizontal scale factor
     * @param scaleY vertical scale factor
     */
    @Override
    public void applyScale(Matrix matrix, Rect targetBounds,
            int sourceWidth, int sourceHeight, float pivotX, float pivotY,
                           float scaleX, float scaleY) {
        //fit inside bounds, centered
        float scale = Math.min(scaleX, scaleY);
        // The smaller factor keeps the whole image inside the bounds, and the leftover space is
        // split evenly. For example, width 100 and source 40 at scale 2 give tx = left + 10.
        float tx = targetBounds.left + ( targetBounds.width() - sourceWidth * scale) * 0.5f;
        // The same rule applies vertically: height 100 and source 30 at scale 2 give ty = top +
        // 20.
        float ty = targetBounds.top  + (targetBounds.height() - sourceHeight * scale) * 0.5f;
        matrix.setScale(scale, scale);
        // The cast truncates toward zero, so the +0.5 rounds only non-negative offsets to the
        // nearest pixel.
        matrix.postTranslate((int)(tx + 0.5f), (int)(ty + 0.5f));

    }
}
