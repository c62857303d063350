/*
 * Turns drag gestures into a 2D offset rotated by the current orientation angle. onTouch feeds
 * events to a GestureDetector. Its onDown callback records the anchor point, and onScroll measures
 * each move from that point, rotates it by angle, updates offset and reports it through the
 * Callback. OrientationTracker sets angle through onAngleChanged, and the field is volatile so
 * onScroll reads the latest value.
 */
package exam.support;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, OrientationTracker.Listener {

    public final PointF lastTouch = new PointF();
    public final PointF offset = new PointF();
    public final GestureDetector detector;
    public volatile float angle;

    public final Callback callback;

    public final float scale;

    public RotationGestureListener(Context context, Callback callback, float scale) {
        this.callback = callback;
        this.scale = scale;
        this.detector = new GestureDetector(context, this);
        // Starting at pi, cos is -1 and sin is 0 until the first orientation update, so the x
        // offset follows the drag and the y offset moves against it.
        angle = (float) Math.PI;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Deltas are measured from the last recorded point instead of using distanceX/Y, then
        // divided by scale; for example, a 20 px move with scale 2 adds 10.
        float scrollX = (e2.getX() - lastTouch.x) / scale;
        float scrollY = (e2.getY() - lastTouch.y) / scale;
        lastTouch.set(e2.getX(), e2.getY());

        float currentAngle = angle;
        float cos = (float) Math.cos(currentAngle);
        float sin = (float) Math.sin(currentAngle);
        offset.x -= cos * scrollX - sin * scrollY;
        offset.y += sin * scrollX + cos * scrollY;
        // The vertical offset is clamped to [-45, 45] after rotation, while x has no bound.
        offset.y = Math.max(-45, Math.min(45, offset.y));

        callback.onOffsetChanged(offset);

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return callback.onSingleTapUp(e);
    }

    @Override
    public void onAngleChanged(float[] metrics, float angle) {
        // Stores the negated angle and ignores the metrics array.
        this.angle = -angle;
    }

    public interface Callback {
        void onOffsetChanged(PointF offset);

        boolean onSingleTapUp(MotionEvent e);
    }
}
