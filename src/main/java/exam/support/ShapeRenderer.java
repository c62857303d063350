/*
 * Base for drawable loader shapes: subclasses implement draw, reset and update, while the base
 * tracks size, center, mode, size limits and an invalidate listener.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.PointF;

public abstract class ShapeRenderer {
    public com.tuyenmonkey.mkloader.callback.InvalidateListener animation;
    public PointF center;
    public int height;
    public int mode;
    public int width;
    /**
     * Both limits default to 150.
     */
    public int maxWidth = 150;
    public int maxHeight = 150;

    public abstract void draw(Canvas canvas);

    public abstract void reset();

    public abstract void update();

    public void clearAnimation() {
        if (this.animation != null) {
            // Once the listener is cleared, isAnimationDone reports true.
            this.animation = null;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // The center is the midpoint of the given size; 100 by 60 gives (50, 30).
        this.center = new PointF((float) width / 2.0F, (float) height / 2.0F);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public void setAnimation(com.tuyenmonkey.mkloader.callback.InvalidateListener animation) {
        this.animation = animation;
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    public boolean isAnimationDone() {
        return this.animation == null;
    }
}
