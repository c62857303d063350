// Stands in for MPAndroidChart 2.0's BarLineChartBase (MPAndroidChart is not served): a view that
// lays out the value area with a left axis, x labels and a description, and animates its data in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T data;
    private String description = "Description";
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawGridBackground = true;
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float scaleMinX = 1f;
    protected float scaleMinY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The value area is at least this many times the view's size (1 = whole view). */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleMinX = Math.max(1f, scaleX);
        this.scaleMinY = Math.max(1f, scaleY);
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(Math.max(durationMillisX, durationMillisY), true, true);
    }

    private void animate(int durationMillis, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) phaseX = phase;
                if (y) phaseY = phase;
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    protected float yMax() {
        float max = data.getYMax();
        return max <= data.getYMin() ? data.getYMin() + 1f : max;
    }

    /** Screen y of a value inside the content rectangle. */
    protected float yPixel(RectF content, float value) {
        float min = data.getYMin();
        float height = content.height() * scaleMinY;
        return content.bottom - (value - min) / (yMax() - min) * height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(sp(12f));
            canvas.drawText("No chart data available.", dp(8f), getHeight() / 2f, textPaint);
            return;
        }
        float pad = dp(12f);
        RectF content = new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            content.left += dp(32f);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= sp(xAxis.getTextSize()) + dp(4f);
            else content.top += sp(xAxis.getTextSize()) + dp(4f);
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, content);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas, content);
        canvas.restore();
        drawXLabels(canvas, content);
        if (description != null && description.trim().length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(sp(9f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(4f), getHeight() - getPaddingBottom() - dp(4f), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawAxes(Canvas canvas, RectF content) {
        float min = data.getYMin();
        float max = yMax();
        int steps = 5;
        for (int i = 0; i <= steps; i++) {
            float value = min + (max - min) * i / steps;
            float y = yPixel(content, value);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                textPaint.setColor(axisLeft.getTextColor());
                textPaint.setTextSize(sp(axisLeft.getTextSize()));
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - dp(4f), y, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    private void drawXLabels(Canvas canvas, RectF content) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        List<String> labels = data.getXVals();
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(sp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + sp(xAxis.getTextSize()) + dp(2f) : content.top - dp(4f);
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawText(labels.get(i), xCenter(content, i, labels.size()), y, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Screen x of the centre of the slot of x index i out of count. */
    protected abstract float xCenter(RectF content, int i, int count);

    protected abstract void drawData(Canvas canvas, RectF content);
}
