// Stands in for MPAndroidChart 2.0's BarLineChartBase (MPAndroidChart is not served): a view that
// lays out the value area with a left axis, x labels and a description, animates its data in, and is
// dragged, zoomed and highlighted by touch.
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
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import exam.support.ChartTouchListener;
import exam.support.Highlight;
import exam.support.ViewPortHandler;

import java.util.List;

/**
 * Each onDraw lays out the content rectangle from padding and axis-label room and stores it, with
 * the view size, in the ViewPortHandler. It then draws the data through the touch matrix, applied
 * around the content's bottom-left corner. getHighlightByTouchPoint maps a touch back through the
 * inverse of that matrix. Subclasses supply xCenter and drawData, and animations only move
 * phaseX/phaseY and redraw.
 */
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

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartGestureListener gestureListener;
    private Highlight highlighted;
    /**
     * Nothing in this stub sets these flags, so drag, axis scaling and double-tap zoom stay on and
     * pinch zoom and logging stay off; the library offers a setter for each.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoomEnabled = false;
    private boolean doubleTapToZoomEnabled = true;
    private boolean logEnabled = false;

    {
        // Drags, pinches and taps on the chart move, zoom and highlight its data.
        setOnTouchListener(new ChartTouchListener(this, viewPortHandler.touchMatrix));
    }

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
        // One animator runs for the longer duration and moves both phases together, unlike the
        // library, which animates x and y separately, each with its own duration.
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

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoomEnabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean hasNoDragOffset() {
        return viewPortHandler.hasNoDragOffset();
    }

    public boolean isFullyZoomedOut() {
        return viewPortHandler.isFullyZoomedOut();
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public boolean isAnyAxisInverted() {
        return axisLeft.isInverted() || axisRight.isInverted();
    }

    /** Keeps a parent (a scroll view, a pager) from taking the touch while the chart is dragged. */
    public void disableScroll() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /** Zooms by the scales around (x, y), a point given from the bottom-left corner of the content. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        android.graphics.Matrix matrix = new android.graphics.Matrix(viewPortHandler.touchMatrix);
        matrix.postScale(scaleX, scaleY, x, y);
        viewPortHandler.refresh(matrix, this, true);
    }

    /**
     * The value under a touch point: the x index of the nearest slot and the data set whose value
     * there is drawn nearest to the point; null without data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = viewPortHandler.contentRect;
        if (data == null || data.getDataSets().isEmpty() || content.isEmpty()) {
            return null;
        }
        // Back from the zoomed and dragged picture to the drawn one.
        android.graphics.Matrix inverse = new android.graphics.Matrix();
        viewPortHandler.touchMatrix.invert(inverse);
        float[] point = {x - content.left, y - content.bottom};
        inverse.mapPoints(point);
        float px = point[0] + content.left;
        float py = point[1] + content.bottom;
        int count = Math.max(data.getXVals().size(), 1);
        int xIndex = 0;
        for (int i = 1; i < count; i++) {
            if (Math.abs(xCenter(content, i, count) - px) < Math.abs(xCenter(content, xIndex, count) - px)) {
                xIndex = i;
            }
        }
        int dataSetIndex = 0;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            for (Entry e : data.getDataSets().get(s).getYVals()) {
                float distance = Math.abs(yPixel(content, e.getVal()) - py);
                if (e.getXIndex() == xIndex && distance < best) {
                    best = distance;
                    dataSetIndex = s;
                }
            }
        }
        return new Highlight(xIndex, dataSetIndex);
    }

    public DataSet<?> getDataSetByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : data.getDataSets().get(h.dataSetIndex);
    }

    /** Marks the value of h (none when null) and redraws. */
    public void highlightTouch(Highlight h) {
        highlighted = h;
        invalidate();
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
        // Only the left axis and its grid are drawn; axisRight and the legend keep their settings
        // but are never drawn here, while the library draws both by default.
        drawAxes(canvas, content);
        viewPortHandler.contentRect.set(content);
        viewPortHandler.chartWidth = getWidth();
        viewPortHandler.chartHeight = getHeight();
        canvas.save();
        canvas.clipRect(content);
        canvas.translate(content.left, content.bottom);
        canvas.concat(viewPortHandler.touchMatrix);
        canvas.translate(-content.left, -content.bottom);
        drawData(canvas, content);
        // A highlight here is a single vertical line at the slot centre; the library also draws a
        // horizontal line on line charts and shades the bar on bar charts.
        if (highlighted != null) {
            float x = xCenter(content, highlighted.xIndex, Math.max(data.getXVals().size(), 1));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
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
        // Six labels evenly spread from the data minimum to yMax, e.g. 0..10 gives 0, 2, 4, 6, 8,
        // 10; the library instead rounds the interval to a tidy value.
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
