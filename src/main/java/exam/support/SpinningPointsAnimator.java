/*
 * Spins a list of dots around a fixed center in 2000 ms cycles, two full turns per cycle. start
 * records the start time and update, called repeatedly while running, places each dot by rotating
 * its starting position. The first dot rotates by the base angle alone, and each later dot adds a
 * trailing offset that grows through the first half of the cycle and falls back to zero in the
 * second half, so the dots spread out and gather again.
 */
package exam.support;

import android.graphics.Point;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class SpinningPointsAnimator implements Animatable2 {
    public final List<Dot> items;
    /**
     * Rotation always starts from these saved positions, so rounding error does not build up frame
     * after frame.
     */
    public final List<Point> originalPoints;

    public long startTime;
    public boolean running;

    public final int centerX;
    public final int centerY;

    public SpinningPointsAnimator(List<Dot> dots, int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.items = dots;

        // Copy original points to keep original positions for rotation
        this.originalPoints = new ArrayList<>();
        for (Dot dot : dots) {
            originalPoints.add(new Point(dot.getX(), dot.getY()));
        }
    }

    @Override
    public void update() {
        if (!running) return;

        long currentTime = System.currentTimeMillis();

        // Moves the cycle start forward one 2000 ms period so elapsed time restarts near zero.
        if (currentTime - startTime > 2000) {
            startTime += 2000;
        }

        long elapsedTime = currentTime - startTime;
        // 720 degrees per 2000 ms; at 500 ms the angle is 180 degrees.
        float rotationAngle = (elapsedTime / 2000f) * 720f;

        int index = 0;
        for (Dot dot : items) {
            float currentAngle;

            // The offset uses items.size() - index: with 4 dots, index 1 gives 3, a maximum offset
            // of 120 degrees.
            if (index > 0 && elapsedTime > 1000) {
                currentAngle = decelerationOffset(elapsedTime, items.size() - index) + rotationAngle;

            } else if (index > 0) {
                currentAngle = accelerationOffset(elapsedTime, items.size() - index) + rotationAngle;

            } else {
                currentAngle = rotationAngle;
            }

            rotateDot(dot, currentAngle, originalPoints.get(index));

            index++;
        }
    }

    // Trailing offset that shrinks back to zero during the second half of the cycle
    public final float decelerationOffset(long elapsedTime, int remaining) {
        // At 1000 ms the interpolation is 0, giving the full offset; at 2000 ms it is -1, giving
        // 0, so the trail closes by the cycle's end.
        float interpolation = -new AccelerateDecelerateInterpolator().getInterpolation((elapsedTime - 1000L) / 1000f);
        float maxOffset = remaining * 40f;
        return maxOffset + interpolation * maxOffset;
    }

    // Trailing offset that grows during the first half of the cycle
    public final float accelerationOffset(long elapsedTime, int remaining) {
        // At 500 ms the interpolation is 0.5, so a maximum of 120 gives 60 degrees; at 1000 ms it
        // is 1, which matches the start of the deceleration phase.
        return new AccelerateDecelerateInterpolator().getInterpolation(elapsedTime / 1000f) * (remaining * 40f);
    }

    // Rotates the original point around the center by the given angle in degrees
    public final void rotateDot(Dot dot, double angle, Point original) {
        double radians = Math.toRadians(angle);

        // Standard 2D rotation about the center; the int cast truncates toward zero.
        int rotatedX = centerX + (int) ((original.x - centerX) * Math.cos(radians) - (original.y - centerY) * Math.sin(radians));
        int rotatedY = centerY + (int) ((original.x - centerX) * Math.sin(radians) + (original.y - centerY) * Math.cos(radians));

        dot.setX(rotatedX);
        dot.setY(rotatedY);
        dot.markPlaced();
    }

    @Override
    public void start() {
        running = true;
        // Restarting resets the cycle, so the dots jump back to their starting angle.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        // update then returns early and the dots stay where they were last placed.
        running = false;
    }
}
