/*
 * Holds a center point and radius that callers set, then draws a circle from them with the
 * inherited paint whenever draw runs.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.PointF;

public class CirclePainter extends com.tuyenmonkey.mkloader.model.GraphicObject
{
    public PointF center = new PointF();
    public float radius;

    public void setCenter(float x, float y)
    {
        center.set(x, y);
    }

    public void setRadius(float r)
    {
        radius = r;
    }

    public void draw(Canvas canvas)
    {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }
}
