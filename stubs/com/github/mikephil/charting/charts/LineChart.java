// Stands in for MPAndroidChart 2.0's LineChart (MPAndroidChart is not served): draws each data set as
// a line through its points, optionally filled down to the fill line and marked with circles; the
// running animation reveals the points from left to right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.FillFormatter;

import java.util.List;

/**
 * Puts x index 0 at the left edge and the last label at the right of the scaled width. Each set is
 * drawn through its first ceil(n·phaseX) entries as fill, then line, circles and value text.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private FillFormatter fillFormatter;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFillFormatter(FillFormatter formatter) {
        this.fillFormatter = formatter;
        invalidate();
    }

    @Override
    protected float xCenter(RectF content, int i, int count) {
        int last = Math.max(data.getXVals().size() - 1, 1);
        return content.left + content.width() * scaleMinX * i / last;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        int count = data.getXVals().size();
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            if (shown == 0) {
                continue;
            }
            Path line = new Path();
            for (int j = 0; j < shown; j++) {
                Entry e = entries.get(j);
                float x = xCenter(content, e.getXIndex(), count);
                float y = yPixel(content, e.getVal() * phaseY);
                if (j == 0) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                float fillValue = fillFormatter != null
                        ? fillFormatter.getFillLinePosition(set, data, data.getYMax(), data.getYMin()) : 0f;
                float fillY = yPixel(content, fillValue);
                Path fill = new Path(line);
                fill.lineTo(xCenter(content, entries.get(shown - 1).getXIndex(), count), fillY);
                fill.lineTo(xCenter(content, entries.get(0).getXIndex(), count), fillY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            for (int j = 0; j < shown; j++) {
                Entry e = entries.get(j);
                float x = xCenter(content, e.getXIndex(), count);
                float y = yPixel(content, e.getVal() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor(j));
                    canvas.drawCircle(x, y, dp(4f), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(2f), paint);
                    }
                }
                if (data.isDrawValuesEnabled()) {
                    textPaint.setColor(Color.DKGRAY);
                    textPaint.setTextSize(sp(9f));
                    String text = set.getValueFormatter().getFormattedValue(e.getVal());
                    // Value text starts at the point's x with left alignment, while the library
                    // centres it over the point.
                    canvas.drawText(text, x, y - dp(6f), textPaint);
                }
            }
        }
    }
}
