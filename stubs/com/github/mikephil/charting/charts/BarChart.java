// Stands in for MPAndroidChart 2.0's BarChart (MPAndroidChart is not served): draws one bar per entry,
// grown by the running animation, with its value above it when values are on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Gives each x index an equal slot of the scaled width and draws the sets' bars side by side in
 * it, grown from zero by phaseY.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int slotCount() {
        int count = data.getXVals().size();
        for (BarDataSet set : data.getDataSets()) {
            count = Math.max(count, set.getYVals().size());
        }
        return Math.max(count, 1);
    }

    @Override
    protected float xCenter(RectF content, int i, int count) {
        float slot = content.width() * scaleMinX / Math.max(slotCount(), 1);
        return content.left + slot * i + slot / 2f;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        List<BarDataSet> sets = data.getDataSets();
        int slots = slotCount();
        float slot = content.width() * scaleMinX / slots;
        float zero = yPixel(content, 0f);
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            float barWidth = slot * (1f - set.getBarSpace()) / sets.size();
            List<BarEntry> entries = set.getYVals();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float left = content.left + slot * e.getXIndex() + slot * set.getBarSpace() / 2f + s * barWidth;
                float top = yPixel(content, e.getVal() * phaseY);
                paint.setColor(set.getColor(j));
                // A stacked entry draws as one bar of its sum, where the library draws each stack
                // value as its own segment.
                canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), paint);
                if (data.isDrawValuesEnabled()) {
                    textPaint.setColor(Color.DKGRAY);
                    textPaint.setTextSize(sp(9f));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    String text = set.getValueFormatter().getFormattedValue(e.getVal());
                    canvas.drawText(text, left + barWidth / 2f, Math.min(top, zero) - dp(2f), textPaint);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }
}
