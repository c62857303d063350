/*
 * Base for chart renderers: it holds the chart data and four preconfigured paints for fills, plain
 * dithered drawing, value labels and highlight outlines. Subclasses supply the background, data,
 * label and highlight drawing steps and reset.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class ChartRenderer extends BaseRenderer {

    public Paint fillPaint;
    public Paint antiAliasPaint;
    public Paint textPaint;
    public Paint highlightPaint;
    public ChartData chartData;

    public ChartRenderer(ChartData chartData, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.chartData = chartData;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        antiAliasPaint = new Paint(Paint.DITHER_FLAG);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.rgb(63, 63, 63));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default label size of 9 dp is converted to pixels for the screen density, and
        // applyLabelStyle replaces it.
        textPaint.setTextSize(ChartUtils.convertDpToPixel(9f));

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2f);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    /**
     * Overwrites colour, typeface and size of textPaint with the data set's value-text settings,
     * so call it before drawing that set's labels; centred alignment is kept.
     */
    public void applyLabelStyle(DataSet<?> dataEntrySet) {
        textPaint.setColor(dataEntrySet.getValueTextColor());
        textPaint.setTypeface(dataEntrySet.getValueTypeface());
        textPaint.setTextSize(dataEntrySet.getValueTextSize());
    }

    public abstract void drawBackground(Canvas c);

    public abstract void drawData(Canvas c);

    public abstract void drawLabels(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] highlights);

    public abstract void reset();
}
