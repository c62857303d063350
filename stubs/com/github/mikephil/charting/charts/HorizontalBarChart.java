// Stands in for MPAndroidChart 2.0's HorizontalBarChart (MPAndroidChart is not served): a bar chart
// whose bars run sideways, one row per entry from the top, drawn by the library's horizontal bar
// renderer with their value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

import exam.support.BarValueRenderer;
import exam.support.ChartAnimation;
import exam.support.ChartContext;
import exam.support.DataTransformer;
import exam.support.ViewPortHandler;

public class HorizontalBarChart extends BarChart implements ChartContext {
    // The canvas already carries the zoom and drag, so the renderer maps values without them.
    private final ViewPortHandler rendererPort = new ViewPortHandler();
    private final DataTransformer transformer = new DataTransformer(rendererPort);
    private final ChartAnimation animation = new ChartAnimation();

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        rendererPort.contentRect.set(content);
        rendererPort.chartWidth = getWidth();
        rendererPort.chartHeight = getHeight();
        animation.phaseX = phaseX;
        animation.phaseY = phaseY;
        BarValueRenderer renderer = new BarValueRenderer(this, animation, rendererPort);
        renderer.initBuffers();
        renderer.drawData(canvas);
        if (data.isDrawValuesEnabled()) {
            renderer.drawValues(canvas);
        }
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    public int getMaxVisibleCount() {
        // This is fixed at 100; in MPAndroidChart, setMaxVisibleValueCount changes it.
        return 100;
    }

    @Override
    public boolean isInverted() {
        return true;
    }

    @Override
    public boolean isInvertedForAxis(YAxis.AxisDependency axis) {
        return isInverted(axis);
    }

    @Override
    public DataTransformer getTransformer(YAxis.AxisDependency axis) {
        // One transformer serves both axes, where MPAndroidChart keeps one for each axis.
        return transformer;
    }

    @Override
    public boolean isDrawValuesForWholeStackEnabled() {
        return false;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        // This is always false, so bar shadows are never drawn even where MPAndroidChart would
        // draw them after setDrawBarShadow(true).
        return false;
    }
}
