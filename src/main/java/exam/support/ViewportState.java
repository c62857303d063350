package exam.support;

import android.graphics.RectF;

/**
 * The chart's size and the content area inside it; offsets are the distances from the content area to the chart's edges.
 */
public class ViewportState {
    public final RectF contentRect = new RectF();
    public float width;
    public float height;

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getLeftOffset() {
        return contentRect.left;
    }

    public float getTopOffset() {
        return contentRect.top;
    }

    public float getRightOffset() {
        // Measured from the far edge. E.g. width 300 and contentRect.right 280 give 20.
        return width - contentRect.right;
    }

    public float getBottomOffset() {
        return height - contentRect.bottom;
    }
}
