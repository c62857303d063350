/*
 * Draws ten dots, five near the top and five near the bottom of the bounds, each rotated about the
 * center by its own looping animator. reset must run before draw because it builds the dots from
 * the current size, center and color. update then starts one 1700 ms animator per dot, which
 * writes that dot's angle into dotAngles and asks the owning animation to redraw.
 */
package exam.support;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public class DotSpinner extends ShapeRenderer {
    public CirclePainter[] dots;
    public int dotCount = 10;
    /**
     * Both arrays take their length from dotCount at construction, so a later change to dotCount
     * does not resize them.
     */
    public float[] dotAngles = new float[dotCount];
    public ValueAnimator[] animators = new ValueAnimator[dotCount];

    @Override public void update() {
        for (int i = 0; i < dotCount; i++) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1700);
            // The delay repeats every five dots, so dots i and i + 5 start together at 0, 100,
            // 200, 300 or 400 ms.
            animator.setStartDelay((i >= 5 ? i - 5 : i) * 100);
            final int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    dotAngles[index] = (Float) animation.getAnimatedValue();
                    if (DotSpinner.this.animation != null) {
                        DotSpinner.this.animation.reDraw();
                    }
                }
            });
            // Cancelling the old animator keeps repeated update calls from leaving extra animators
            // running.
            if (animators[i] != null) {
                animators[i].cancel();
            }
            animators[i] = animator;
            animator.start();
        }
    }

    @Override public void clearAnimation() {
        super.clearAnimation();
        for (ValueAnimator animator : animators) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    @Override public void draw(Canvas canvas) {
        for (int i = 0; i < dotCount; i++) {
            canvas.save();
            canvas.rotate(dotAngles[i], center.x, center.y);
            dots[i].draw(canvas);
            canvas.restore();
        }
    }

    @Override public void reset() {
        float size = Math.min(width, height);
        float radius = size / 10.0F;

        dots = new CirclePainter[dotCount];
        for (int i = 0; i < dotCount / 2; i++) {
            dots[i] = new CirclePainter();
            dots[i].setCenter(center.x, radius);
            dots[i].setColor(mode);
            // Each radius is a sixth of the base smaller than the last: size 120 gives radius 12
            // and radii 12, 10, 8, 6 and 4.
            dots[i].setRadius(radius - i * radius / 6.0F);
        }
        for (int i = dotCount / 2; i < dotCount; i++) {
            dots[i] = new CirclePainter();
            dots[i].setCenter(center.x, size - radius);
            dots[i].setColor(mode);
            // i - 5 equals i - dotCount / 2 only while dotCount is 10.
            dots[i].setRadius(radius - (i - 5) * radius / 6.0F);
        }
    }
}
