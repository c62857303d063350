/*
 * Base for drawing a bar chart. drawData asks a subclass to draw each visible, non-empty data set;
 * drawLabels defers to drawValues. prepareTransformer fits a transformer's value matrix to the
 * data's value range and to the rows that all bar groups take up. drawHighlighted finds the bar of
 * each highlight, builds its rectangle into the shared rectBuffer, and outlines it. reset rebuilds
 * the per-set buffers.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Draws the bars of a chart set by set, from buffers of bar corners, with their shadows, value
 * labels and highlights.
 */
public abstract class SeriesRenderer extends ChartRenderer {
    /**
     * Source of the bar data and of the transformer for each axis.
     */
    public ChartContext chart;
    public ChartAnimation animator;
    public Paint shadowPaint;
    /**
     * Reused for every bar rectangle to avoid allocating while drawing; buildBarRect overwrites it
     * on each call.
     */
    public RectF rectBuffer = new RectF();
    /**
     * One buffer per data set, built by initBuffers.
     */
    public BarRenderer[] barBuffers;

    public SeriesRenderer(ChartContext chart, ChartAnimation animator, ViewPortHandler viewPortHandler) {
        super(chart.getBarData(), viewPortHandler);
        this.chart = chart;
        this.animator = animator;
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        // Shadows are a fixed light gray, filled with anti-aliasing.
        shadowPaint.setColor(Color.rgb(215, 215, 215));
    }

    public abstract boolean isReadyToDraw();

    /** Makes one buffer per data set, sized for its bars. */
    public abstract void initBuffers();

    public abstract void drawValues(Canvas canvas);

    /** Sets rectBuffer to the pixels of a bar at xPosition from lower to upper. */
    public abstract void buildBarRect(float xPosition, float lower, float upper, float barWidth, DataTransformer trans);

    public abstract void drawDataSet(Canvas canvas, BarDataSet barDataSet, int index);

    /** Pixel points of the value labels of the entries. */
    public abstract float[] transformValues(DataTransformer trans, List<BarEntry> entries, int dataSetIndex);

    public void drawValue(Canvas c, String valueText, float x, float y) {
        c.drawText(valueText, x, y, textPaint);
    }

    /**
     * Fits the transformer's value matrix to the data: values (from zero or the smallest value to
     * the largest) across, the rows of all bar groups down.
     */
    public void prepareTransformer(DataTransformer trans) {
        BarData data = chart.getBarData();
        // The value range always includes zero: a minimum of 5 and maximum of 20 give 0 to 20.
        float min = Math.min(0f, data.getYMin());
        // Keeps the range at least 1 wide; all-zero data gives 0 to 1 instead of a zero range.
        float max = Math.max(data.getYMax(), min + 1f);
        // At least one group, so empty data still gets a nonzero height.
        int groups = Math.max(data.getXVals().size(), 1);
        float space = data.getGroupSpace();
        // With 3 groups, 2 sets and a group space of 0.5, the rows are 3*2 + 0.5*3 = 7.5.
        float rows = groups * data.getDataSetCount() + space * groups;
        // The row axis starts at -0.5 so the first bar sits centred half a row in.
        trans.prepareMatrixValuePx(min, max - min, -0.5f, rows);
    }

    @Override
    public void drawBackground(Canvas c) {
        // Bars have no background of their own; the chart draws the grid.
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = chart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            // Hidden sets and sets with no entries are skipped, so drawDataSet always gets at
            // least one entry.
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    @Override
    public void drawLabels(Canvas c) {
        drawValues(c);
    }

    /** Outlines the bar of each highlighted value. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        BarData data = chart.getBarData();
        int setCount = data.getDataSetCount();
        float space = data.getGroupSpace();
        for (Highlight h : highlights) {
            // Highlights for a set index past the end are skipped rather than failing.
            BarDataSet set = h.dataSetIndex < setCount ? data.getDataSetByIndex(h.dataSetIndex) : null;
            if (set == null) {
                continue;
            }
            DataTransformer trans = chart.getTransformer(set.getAxisDependency());
            for (BarEntry e : set.getYVals()) {
                // Every entry at the highlighted x index is outlined, so duplicates at one index
                // are all drawn.
                if (e.getXIndex() == h.xIndex) {
                    // With xIndex 2, 2 sets, set 1 and a space of 0.5 this is 4 + 1 + 1 + 0.25 =
                    // 6.25.
                    float x = h.xIndex * setCount + h.dataSetIndex + space * h.xIndex + space / 2f;
                    // The bar runs between the entry's value and zero, and half the set's bar
                    // space is passed as the width.
                    buildBarRect(x, e.getVal(), 0f, set.getBarSpace() / 2f, trans);
                    c.drawRect(rectBuffer, highlightPaint);
                }
            }
        }
    }

    @Override
    public void reset() {
        // Buffers are sized from the data, so they are rebuilt when the renderer is reset.
        initBuffers();
    }
}
