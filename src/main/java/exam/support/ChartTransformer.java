package exam.support;

import android.graphics.Matrix;

/**
 * Keeps the offset matrix that moves chart values into the content area of the viewport.
 */
public class ChartTransformer {
    public final Matrix matrix = new Matrix();
    public final ViewportState state;

    public ChartTransformer(ViewportState state) {
        this.state = state;
    }

    /**
     * Places the origin at the content area's bottom left; when flipped, the y axis points down from its top.
     */
    public void setFlipped(boolean enabled) {
        // The matrix is reset first because the unflipped branch only appends a translation to
        // whatever the matrix held before.
        matrix.reset();
        if (!enabled) {
            // A point (x, y) ends at (x + leftOffset, height - bottomOffset + y). For example,
            // height 400, bottomOffset 30 and y 0 give 370.
            matrix.postTranslate(state.getLeftOffset(), state.getHeight() - state.getBottomOffset());
        } else {
            matrix.setTranslate(state.getLeftOffset(), -state.getTopOffset());
            // The translation comes first and the mirror second, so (x, y) ends at (x +
            // leftOffset, topOffset - y). For example, topOffset 20 and y 5 give 15.
            matrix.postScale(1.0f, -1.0f);
        }
    }
}
