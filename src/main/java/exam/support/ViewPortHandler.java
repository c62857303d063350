package exam.support;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's size and the area inside its offsets where the data is drawn.
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public float chartWidth = 0f;
    public float chartHeight = 0f;

    /**
     * Zoom and drag of the data, in pixels from the bottom-left corner of the content (y grows
     * downwards, so the content lies at y <= 0).
     */
    public final Matrix touchMatrix = new Matrix();
    /** Room the content may be dragged past its edges, in pixels. */
    public float dragOffsetX = 0f;
    public float dragOffsetY = 0f;
    private final float[] values = new float[9];

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public boolean hasNoDragOffset() {
        // True only when neither axis allows dragging past an edge.
        return dragOffsetX <= 0 && dragOffsetY <= 0;
    }

    public boolean isFullyZoomedOut() {
        touchMatrix.getValues(values);
        // A scale below 1 also counts as fully zoomed out.
        return values[Matrix.MSCALE_X] <= 1f && values[Matrix.MSCALE_Y] <= 1f;
    }

    /**
     * Takes newMatrix as the touch matrix, kept to a zoom of at least 1 and to drags that leave
     * the content filled; newMatrix gets the kept matrix and is returned.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        touchMatrix.set(newMatrix);
        touchMatrix.getValues(values);
        // Zoom is raised to at least 1 on each axis, so the data never covers less than the
        // content area.
        float scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        float scaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        float width = contentRect.width();
        float height = contentRect.height();
        values[Matrix.MSCALE_X] = scaleX;
        values[Matrix.MSCALE_Y] = scaleY;
        // Keeps the left drag within the zoomed width. E.g. width 100, scaleX 2 and dragOffsetX 0
        // keep MTRANS_X between -100 and 0.
        values[Matrix.MTRANS_X] = Math.min(Math.max(values[Matrix.MTRANS_X], -width * (scaleX - 1f) - dragOffsetX), dragOffsetX);
        // Y grows downwards, so the bounds are mirrored. E.g. height 200, scaleY 1.5 and
        // dragOffsetY 0 keep MTRANS_Y between 0 and 100.
        values[Matrix.MTRANS_Y] = Math.max(Math.min(values[Matrix.MTRANS_Y], height * (scaleY - 1f) + dragOffsetY), -dragOffsetY);
        touchMatrix.setValues(values);
        if (invalidate) {
            chart.invalidate();
        }
        // The caller's matrix is overwritten with the clamped one, so it sees what was kept.
        newMatrix.set(touchMatrix);
        return newMatrix;
    }

    /** The horizontal zoom of the touch matrix. */
    public float getScaleX() {
        touchMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getContentRight() {
        return contentRect.right;
    }

    public boolean isInBoundsX(float x) {
        // One pixel of slack on each side, and x is cut toward zero to two decimals for the right
        // edge. E.g. right 100 accepts x below 101.01.
        return contentRect.left <= x + 1 && contentRect.right >= (int) (x * 100.f) / 100.f - 1;
    }

    public boolean isInBoundsTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        // y is cut to two decimals first. E.g. bottom 50 accepts y below 50.01.
        return contentRect.bottom >= (int) (y * 100.f) / 100.f;
    }
}
