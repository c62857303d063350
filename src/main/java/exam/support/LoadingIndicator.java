/*
 * Draws a spinning, pulsing loader made of a filled center circle, a stroked ring and arms placed
 * on the ring. reset builds all the painters from width, height, center and mode, so it must run
 * before draw. update starts two endless animators together: one takes rotation from 0 to 360
 * degrees every 1500 ms, and the other takes scale from 1 down to 0.8 and back every 1000 ms. Each
 * animator update sets its own field and asks the invalidate listener to redraw. draw reads those
 * two fields to transform the canvas around the center.
 */
package exam.support;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class LoadingIndicator extends ShapeRenderer {
    public CirclePainter centerCircle;
    public CirclePainter[] arms;
    public CirclePainter ring;
    public int armCount = 3;
    public float armOffset;
    public float scale;
    public float rotation;
    public AnimatorSet animatorSet;

    @Override
    public void update() {
        // Rotation animation
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        rotationAnimator.setDuration(1500);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The listener is read again on every frame, so a callback set after start still
                // receives redraws, and a null callback just skips the redraw.
                rotation = (float) animation.getAnimatedValue();
                com.tuyenmonkey.mkloader.callback.InvalidateListener callback = LoadingIndicator.this.animation;
                if (callback != null) {
                    callback.reDraw();
                }
            }
        });

        // Pulse animation
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        scaleAnimator.setDuration(1000);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                com.tuyenmonkey.mkloader.callback.InvalidateListener callback = LoadingIndicator.this.animation;
                if (callback != null) {
                    callback.reDraw();
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(rotationAnimator).with(scaleAnimator);
        // Cancelling the previous set before replacing it keeps repeated update calls from leaving
        // infinite animators running in parallel.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = set;
        set.start();
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Scale and rotation both pivot on the center, so the shape shrinks and turns in place
        // rather than drifting.
        canvas.scale(scale, scale, center.x, center.y);
        canvas.rotate(rotation, center.x, center.y);
        centerCircle.draw(canvas);
        ring.draw(canvas);
        for (int i = 0; i < armCount; i++) {
            // Each arm gets its own save and restore, so its extra rotation does not pile onto the
            // next arm's.
            canvas.save();
            // Arm i is turned i × 120 degrees, so three arms sit at 0, 120 and 240 degrees.
            canvas.rotate(i * 120, center.x, center.y);
            arms[i].draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public void reset() {
        // For a 200 × 100 area, baseSize is 50 and armOffset is about 33.3. The center circle then
        // has radius 12.5, the ring has radius 33.3 with a stroke width of 2.5, and each arm has
        // radius about 8.3.
        float baseSize = Math.min(width, height) / 2.0f;
        armOffset = baseSize / 1.5f;

        centerCircle = new CirclePainter();
        centerCircle.setCenter(center.x, center.y);
        centerCircle.setColor(mode);
        centerCircle.setRadius(baseSize / 4f);

        ring = new CirclePainter();
        ring.setCenter(center.x, center.y);
        ring.setColor(mode);
        ring.setRadius(armOffset);
        ring.setStyle(Paint.Style.STROKE);
        ring.setWidth(baseSize / 20f);

        arms = new CirclePainter[armCount];
        for (int i = 0; i < armCount; i++) {
            arms[i] = new CirclePainter();
            // Every arm starts directly above the center on the ring's radius; draw rotates each
            // one into its own position.
            arms[i].setCenter(center.x, center.y - armOffset);
            arms[i].setColor(mode);
            arms[i].setRadius(baseSize / 6f);
        }
    }
}
