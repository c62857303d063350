package exam.support;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared axis styling with defaults for grid, axis line, labels and limit lines.
 */
public abstract class AxisBase extends TextStyle {

    /**
     * Field initializers below run before this body, even though they appear after it in the file.
     */
    public AxisBase() {
        // Label text is 10dp and the minimum and default sizes are 5dp, all converted to pixels
        // once at construction.
        this.textSize = ChartUtils.convertDpToPixel(10f);
        this.minTextSize = ChartUtils.convertDpToPixel(5f);
        this.defaultTextSize = ChartUtils.convertDpToPixel(5f);

        // Starts empty rather than null, so getLimitLines never returns null unless reassigned.
        this.limitLines = new ArrayList<>();
    }

    /**
     * the line-width of the grid lines
     */
    public float gridLineWidth = 1f;
    /**
     * Grid and axis line share the gray default.
     */
    public int gridColor = Color.GRAY;

    /**
     * the width of the main axis line
     */
    public float axisLineWidth = 1f;

    /**
     * the color of the main axis line
     */
    public int axisColor = Color.GRAY;

    /**
     * flag that indicates if the grid lines should be drawn for this axis
     */
    public boolean drawGridLines = true;

    /**
     * flag that indicates if the line alongside the axis is drawn or not
     */
    public boolean drawAxisLine = true;

    /**
     * flag that indicates if the labels of this axis should be drawn or not
     */
    public boolean drawLabels = true;

    /**
     * line dash path effect used for grid lines
     */
    public DashPathEffect gridDashPathEffect = null;

    /**
     * flag that indicates if the zero-line should be drawn
     */
    public boolean drawZeroLine = false;

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /**
     * array of limit lines that can be set for the axis
     */
    public List<StrokeConfig> limitLines;

    /**
     * Returns the live list rather than a copy, so changes to it affect this axis.
     */
    public List<StrokeConfig> getLimitLines() {
        return limitLines;
    }

    /**
     * Returns the color used for the axis-line.
     */
    public int getAxisColor() {
        return axisColor;
    }

    /**
     * Returns the width of the axis line drawn next to the axis.
     */
    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /**
     * Returns the color of the grid lines.
     */
    public int getGridColor() {
        return gridColor;
    }

    /**
     * Returns the DashPathEffect that is used for drawing the grid lines.
     */
    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /**
     * Returns the width of the grid lines.
     */
    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }
}
