package exam.support;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Maps chart values to pixels: the value matrix puts the value range into the content area, then
 * the view port's touch matrix applies the zoom and drag.
 */
public class DataTransformer {
    public final ViewPortHandler viewPortHandler;
    public final Matrix valueMatrix = new Matrix();

    public DataTransformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Puts x values from xMin over xRange across the content's width and y values from yMin over
     * yRange down its height.
     */
    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange) {
        // The content rect is read now, so a later change to it needs this called again.
        RectF content = viewPortHandler.contentRect;
        valueMatrix.setTranslate(-xMin, -yMin);
        // A zero range counts as 1 to avoid dividing by zero. With xMin 10, xRange 20 and 400 px
        // of content width, x 15 lands at left + 100.
        valueMatrix.postScale(content.width() / (xRange == 0 ? 1f : xRange), content.height() / (yRange == 0 ? 1f : yRange));
        valueMatrix.postTranslate(content.left, content.top);
    }

    public Matrix valueToPixelMatrix() {
        RectF content = viewPortHandler.contentRect;
        // A copy, so the stored value matrix never takes on the zoom or drag.
        Matrix matrix = new Matrix(valueMatrix);
        // Applies the touch matrix about the content's bottom-left corner: move that corner to the
        // origin, apply, then move it back.
        matrix.postTranslate(-content.left, -content.bottom);
        matrix.postConcat(viewPortHandler.touchMatrix);
        matrix.postTranslate(content.left, content.bottom);
        return matrix;
    }

    public void pointValuesToPixel(float[] points) {
        // Rebuilds the combined matrix on each call, so the current zoom and drag apply.
        valueToPixelMatrix().mapPoints(points);
    }

    /** Maps a bar's rectangle, its value sides scaled by phaseY first. */
    public void rectValueToPixel(RectF rect, float phaseY) {
        // Only left and right scale with phaseY; right 50 at phaseY 0.5 becomes 25.
        rect.left *= phaseY;
        rect.right *= phaseY;
        valueToPixelMatrix().mapRect(rect);
    }

    /**
     * Pixel points (value, row) of the entries of data set dataSetIndex, their rows laid out in
     * groups of one bar per data set with the data's group space between groups.
     */
    public float[] generateTransformedValuesBar(List<BarEntry> entries, int dataSetIndex, BarData data, float phaseY) {
        // Two floats per entry, x then y, as mapPoints expects.
        float[] points = new float[entries.size() * 2];
        int setCount = data.getDataSetCount();
        float space = data.getGroupSpace();
        for (int j = 0; j < points.length; j += 2) {
            BarEntry e = entries.get(j / 2);
            int i = e.getXIndex();
            // The value goes in x and the row in y.
            points[j] = e.getVal() * phaseY;
            // With 3 data sets and group space 0.5, set 1 at xIndex 2 gives 6 + 1 + 1 + 0.25 =
            // 8.25.
            points[j + 1] = i * setCount + dataSetIndex + space * i + space / 2f;
        }
        pointValuesToPixel(points);
        return points;
    }
}
