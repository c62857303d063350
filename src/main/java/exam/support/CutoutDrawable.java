/*
 * Draws a gradient background with a rectangular hole punched through it. draw paints the gradient
 * into an isolated layer, erases the cutout rectangle with a DST_OUT paint, and then closes the
 * layer. The rectangle lives in bounds and changes only through setRectCoords, which invalidates
 * only when a coordinate actually differs. An empty rectangle means there is no cutout.
 */
package exam.support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CutoutDrawable extends GradientDrawable {
    public final RectF bounds;
    public final Paint clearPaint;
    public int requiredSaveLayerCount;

    public CutoutDrawable() {
        this.clearPaint = new Paint(1);
        initPaint();
        this.bounds = new RectF();
    }

    public final void initPaint() {
        this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.clearPaint.setColor(-1);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque fill
        // removes the gradient inside bounds instead of painting white over it.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public boolean hasCutout() {
        return !this.bounds.isEmpty();
    }

    public void setRect(RectF rectF) {
        setRectCoords(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    public void setRectCoords(float left, float top, float right, float bottom) {
        if (left != this.bounds.left || top != this.bounds.top || right != this.bounds.right || bottom != this.bounds.bottom) {
            this.bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void resetRect() {
        setRectCoords(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing into its own layer keeps DST_OUT from also erasing content drawn beneath this
        // drawable.
        beginLayer(canvas);
        super.draw(canvas);
        canvas.drawRect(this.bounds, this.clearPaint);
        endLayer(canvas);
    }

    public final boolean isHostView(Drawable.Callback callback) {
        return callback instanceof View;
    }

    // A host view gets a hardware layer; otherwise an offscreen layer is saved on the canvas.
    public final void beginLayer(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (isHostView(callback)) {
            ((View) callback).setLayerType(2, null);
        } else {
            saveLayer(canvas);
        }
    }

    public final void saveLayer(Canvas canvas) {
        // The saved layer covers the whole canvas. Its save count is kept so that endLayer
        // restores to exactly the state before beginLayer.
        this.requiredSaveLayerCount = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
    }

    public final void endLayer(Canvas canvas) {
        if (!isHostView(getCallback())) {
            canvas.restoreToCount(this.requiredSaveLayerCount);
        }
    }
}
