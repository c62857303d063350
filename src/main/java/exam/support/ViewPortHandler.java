package exam.support;

import android.graphics.RectF;

/**
 * The chart's size and the area inside its offsets where the data is drawn.
 */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public float chartWidth = 0f;
    public float chartHeight = 0f;
}
