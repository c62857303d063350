/*
 * Turns touches on a bar or line chart into dragging, axis-limited or pinch zooming, and tap
 * highlighting by editing a transformation matrix. onTouch keeps its state in touchMode: a first
 * finger saves the start point and a copy of the matrix, travel past 5 px can start a drag, a
 * second finger more than 10 px away starts a zoom, and lifting the last finger returns to idle.
 * Drag and zoom rebuild currentMatrix from that copy plus the total change since the start, and
 * each handled event then passes the matrix through the view port handler's refresh. While idle,
 * events also reach a GestureDetector whose callbacks toggle highlights, zoom on double tap and
 * pass gestures to the chart's gesture listener when one is set.
 */
package exam.support;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/** 处理 {@link com.github.mikephil.charting.charts.BarLineChartBase} 触摸手势的类。 */
public class ChartTouchListener<T extends com.github.mikephil.charting.charts.BarLineChartBase<? extends ChartData<? extends DataSet<? extends Entry>>>>
        extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    
    /** 处理触摸手势的图表实例 */
    public T chart;
    
    /** 通过触摸修改的矩阵 */
    public Matrix currentMatrix = new Matrix();
    
    /** 触摸开始时保存的矩阵 */
    public Matrix savedMatrix = new Matrix();
    
    /** 触摸动作的起始点 */
    public PointF touchStartPoint = new PointF();
    
    /** 两个触摸点的中间点 */
    public PointF midPoint = new PointF();
    
    /** 当前触摸模式：0 无，1 拖动，2 X轴缩放，3 Y轴缩放，4 双指缩放，5 有手指抬起 */
    public int touchMode = 0;
    
    /** 双指按下时两指间的X轴距离 */
    public float savedXDist = 1f;
    
    /** 双指按下时两指间的Y轴距离 */
    public float savedYDist = 1f;
    
    /** 双指按下时两指间的距离 */
    public float savedDist = 1f;
    
    /** 上次点击选中的高亮对象 */
    public Highlight lastHighlight;
    
    /** 触摸起点处的数据集 */
    public DataSet<?> lastDataSet;
    
    /**
     * Its callbacks are the overrides below; onTouch feeds it only while touchMode is 0.
     */
    public GestureDetector gestureDetector;
    
    /**
     * Keeps the caller's Matrix object itself, not a copy, in place of the field's initial Matrix.
     */
    public ChartTouchListener(T chart, Matrix touchMatrix) {
        this.chart = chart;
        this.currentMatrix = touchMatrix;
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }
    
    /** 处理图表的触摸事件：拖动、缩放与点击。
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchMode == 0) {
            // Once a drag or zoom starts, the detector gets nothing more until the mode is back to
            // 0, including the ACTION_UP that ends that gesture.
            gestureDetector.onTouchEvent(event);
        }
        // 拖动、X轴缩放、Y轴缩放都未启用时不做处理
        if (!chart.isDragEnabled() && !chart.isScaleXEnabled() && !chart.isScaleYEnabled())
        {
            // Consumes the event without changing any state and skips the matrix refresh below.
            return true;
        }
        
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                saveTouchStart(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    chart.disableScroll();
                    // Re-saving here makes a zoom start from the matrix as it was when the second
                    // finger landed.
                    saveTouchStart(event);
                    savedXDist = getXDist(event);
                    savedYDist = getYDist(event);
                    savedDist = getPinchDistance(event);
                    if (savedDist > 10f) {
                        if (chart.isPinchZoomEnabled()) {
                            touchMode = 4;
                        } else {
                            // E.g. X distance 80 and Y distance 30 choose X-only zoom (2). The
                            // chosen distance is always above 0, since savedDist over 10 rules out
                            // both being 0.
                            if (savedXDist > savedYDist)
                                touchMode = 2;
                            else
                                touchMode = 3;
                        }
                    }
                    // Computed even when no zoom mode is chosen; it stays the zoom centre until
                    // the next second-finger press.
                    calculateMidPoint(midPoint, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                chart.enableScroll();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // No move branch handles mode 5, so after one finger of a pinch lifts, the others
                // do nothing until all are up.
                touchMode = 5;
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag mode is set further down only after more than 5 px of travel: (100,100) to
                // (104,103) is exactly 5 px and starts nothing.
                if (touchMode == 1) {
                    chart.disableScroll();
                    if (chart.isDragEnabled()) {
                        performDrag(event);
                    }
                } else if (touchMode == 2 || touchMode == 3 || touchMode == 4) {
                    chart.disableScroll();
                    if (chart.isScaleXEnabled() || chart.isScaleYEnabled())
                        performZoom(event);
                } else if (touchMode == 0 && Math.abs(getDistanceBetween(event.getX(), touchStartPoint.x,
                        event.getY(), touchStartPoint.y)) > 5f) {
                    // A drag begins only after moving more than 5 pixels from the touch start.
                    // When hasNoDragOffset is true, it also needs isFullyZoomedOut to be false.
                    if (chart.hasNoDragOffset()) {
                        if (!chart.isFullyZoomedOut()) {
                            touchMode = 1;
                        }
                    } else {
                        touchMode = 1;
                    }
                }
                break;
        }
        
        // 执行在每个触摸动作上需要完成的事情
        currentMatrix = chart.getViewPortHandler().refresh(currentMatrix, chart, true);
        // The refresh above runs for every event that passes the enabled check, and its result
        // becomes currentMatrix for the next snapshot.
        return true;
    }
    
    /** 保存当前用户触摸点，便于将来操作 */
    public final void saveTouchStart(MotionEvent event) {
        // set copies the values, so the snapshot survives later edits to currentMatrix.
        savedMatrix.set(currentMatrix);
        touchStartPoint.set(event.getX(), event.getY());
        // Decides the inverted-axis handling in performDrag and getTouchPointValues; both check it
        // for null.
        lastDataSet = chart.getDataSetByTouchPoint(event.getX(), event.getY());
    }
    
    /** 当使用两个手指缩放时，触发这个方法 */
    public final void performZoom(MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            OnChartGestureListener l = chart.getOnChartGestureListener();
            float totalDist = getPinchDistance(event);
            // 当两点的距离大于10时，计算缩放参数和方案
            if (totalDist > 10f) {
                // 以两指中点计算缩放中心
                PointF eventCenter = getTouchPointValues(midPoint.x, midPoint.y);

                float scaleX = 1f;
                float scaleY = 1f;
                
                // Pinch uses one ratio for both axes: 100 px at the start and 150 px now give 1.5,
                // then a disabled axis stays 1.
                if (touchMode == 4) {
                    // 双指缩放，按启用情况同时缩放X、Y轴
                    scaleX = totalDist / savedDist;
                    scaleY = scaleX;
                    if (!chart.isScaleXEnabled())
                        scaleX = 1f;
                    if (!chart.isScaleYEnabled())
                        scaleY = 1f;
                    // Rebuilding from the snapshot keeps the scale relative to the gesture start
                    // rather than compounding on each move.
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postScale(scaleX, scaleY, eventCenter.x, eventCenter.y);
                    if (l != null)
                        l.onChartScale(event, scaleX, scaleY);
                } else if (touchMode == 2 && chart.isScaleXEnabled()) {
                    // 仅缩放X轴
                    scaleX = getXDist(event) / savedXDist;
                    // E.g. 80 px apart horizontally at the start and 120 px now give 1.5; if this
                    // axis's scaling is disabled, nothing changes.
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postScale(scaleX, 1f, eventCenter.x, eventCenter.y);
                    if (l != null)
                        l.onChartScale(event, scaleX, 1f);
                } else if (touchMode == 3 && chart.isScaleYEnabled()) {
                    // 仅缩放Y轴
                    scaleY = getYDist(event) / savedYDist;
                    currentMatrix.set(savedMatrix);
                    currentMatrix.postScale(1f, scaleY, eventCenter.x, eventCenter.y);
                    if (l != null)
                        l.onChartScale(event, 1f, scaleY);
                }
            }
        }
    }
    
    /** 当用户进行“drag”操作时，执行这个函数来平移图表 */
    public final void performDrag(MotionEvent event) {
        // Applies the whole offset since the start to the snapshot, so moves don't accumulate.
        currentMatrix.set(savedMatrix);
        if (chart.isAnyAxisInverted() && lastDataSet != null
                && chart.getAxis(lastDataSet.getAxisDependency()).isInverted()) {
            // On an inverted axis one offset is negated: vertical on ordinary charts, horizontal
            // on HorizontalBarChart, so on an ordinary chart 30 px down translates by -30.
            if (chart instanceof HorizontalBarChart) {
                currentMatrix.postTranslate(-(event.getX() - touchStartPoint.x), event.getY() - touchStartPoint.y);
            } else {
                currentMatrix.postTranslate(event.getX() - touchStartPoint.x, -(event.getY() - touchStartPoint.y));
            }
        } else {
            currentMatrix.postTranslate(event.getX() - touchStartPoint.x, event.getY() - touchStartPoint.y);
        }
    }
    
    /** 点击时切换高亮：点中新的对象则高亮它，否则取消高亮 */
    public final void handleTap(MotionEvent event) {
        // Runs from onSingleTapUp, so highlighting doesn't wait for the double-tap check.
        Highlight high = chart.getHighlightByTouchPoint(event.getX(), event.getY());
        // Tapping the highlighted value again, or where getHighlightByTouchPoint returns null, clears the
        // highlight.
        if (high != null && !high.isSameAs(lastHighlight)) {
            lastHighlight = high;
            chart.highlightTouch(high);
        } else {
            chart.highlightTouch(null);
            lastHighlight = null;
        }
    }
    
    /** 双击
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // With a listener set, the built-in zoom below never runs.
        OnChartGestureListener l = chart.getOnChartGestureListener();
    
        // 如果设置了外部监听函数，则传递给外部监听，让外部监听自行处理
        if (l != null) {
            l.onChartDoubleTapped(e);
        }
        
        // 内部处理手势的函数
        else {
            if (chart.isDoubleTapToZoomEnabled()) {
                PointF p = getTouchPointValues(e.getX(), e.getY());
                // Calls zoom with 1.4 on both axes and the tap position converted by
                // getTouchPointValues.
                chart.zoom(1.4f, 1.4f, p.x, p.y);
                if (chart.isLogEnabled()) {
                    new StringBuilder().append("Double-Tap, Zooming In, x: ").append(p.x).append(", y: ").append(p.y);
                }
            }
        }
        return super.onDoubleTap(e);
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }
    
    /** 单击一下(快速放手)
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        handleTap(e);
        return super.onSingleTapUp(e);
    }
    
    /** 确认为单击（而不是双击）后执行此函数
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Highlighting already happened in onSingleTapUp; here the listener is only notified.
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        return super.onSingleTapConfirmed(e);
    }
    
    /** 当用户"滑"选后抬起手指，执行此函数
     *
     * @param e1       第一次点击
     * @param e2       “抬起手指”时候的点击
     * @param velocityX 在 x 轴的速度，单位像素/秒
     * @param velocityY 在 y 轴的速度，单位像素/秒
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The velocities are only forwarded; this class does not act on them.
        OnChartGestureListener l = chart.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
        
    }
    
    /** 计算前两个触摸点的中点
     * @param outPoint 欲输出的Point
     */
    public static void calculateMidPoint(PointF outPoint, MotionEvent event) {
        // (100,200) and (300,400) give (200,300); the event needs at least two pointers.
        float x = (event.getX(0) + event.getX(1)) / 2f;
        float y = (event.getY(0) + event.getY(1)) / 2f;
        outPoint.set(x, y);
    }
    
    /** 计算两个点的距离
     */
    public static float getDistanceBetween(float fromX, float toX, float fromY, float toY) {
        // Takes the x pair, then the y pair: (3,4) to (0,0) gives 5.
        float x = fromX - toX;
        float y = fromY - toY;
        return (float) Math.sqrt((x * x) + (y * y));
    }
    /**
     * 计算用户双指按下之后，X轴距离的变化
     * @param event  手指触摸操作
     * @return       返回触摸之间X轴的距离
     */
    public static float getXDist(MotionEvent event) {
        // Absolute, so finger order does not matter: x 300 and 100 give 200.
        return Math.abs(event.getX(0) - event.getX(1));
    }
    
    /**
     * 计算用户双指按下之后，Y轴距离的变化
     * @param event  手指触摸操作
     * @return  返回触摸之间Y轴的距离
     */
    public static float getYDist(MotionEvent event) {
        return Math.abs(event.getY(0) - event.getY(1));
    }
    
    /**
     * 计算用户双指按下之后，XY轴距离的变化
     * @param event  手指触摸操作
     * @return       返回触摸之间XY轴的距离
     */
    public static float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    /**
     * 按像素获取点击的XY轴的值
     * @param x  点击点横坐标
     * @param y  点击点纵坐标
     * @return      返回PointF对象
     */
    public PointF getTouchPointValues(float x, float y) {
        ViewPortHandler tempViewPort = chart.getViewPortHandler();
        // Removes the left content offset; the new PointF serves as the zoom centre in performZoom
        // and onDoubleTap.
        x = x - tempViewPort.offsetLeft();
        if (chart.isAnyAxisInverted() && lastDataSet != null && chart.isInverted(lastDataSet.getAxisDependency()))
        {
            // if there is an inverted chart
            float offset = (y - tempViewPort.offsetTop());
            // Inverted: measured down from the top offset, so y 120 with top offset 20 gives -100.
            y = -offset;
        }
        else {
            // Otherwise measured up from the bottom: height 1000, bottom offset 50 and y 800 give
            // -150.
            float offset = (chart.getMeasuredHeight() - y) - tempViewPort.offsetBottom();
            y = -offset;
        }
        return new PointF(x, y);
    }
}
