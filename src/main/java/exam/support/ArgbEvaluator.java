/*
 * Blends two packed ARGB colors for animations, one shared INSTANCE being enough. Each RGB channel
 * is scaled to 0–1 and raised to the 2.2 power. The channels are then mixed by the fraction,
 * raised to 1/2.2 and scaled back to 0–255. Alpha is mixed directly.
 */
package exam.support;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator<Integer> {
  public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

  // Interpolates the color channels in linear space (gamma 2.2), alpha linearly.
  @Override
  public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
    int startInt = startValue;
    float startA = ((float) ((startInt >> 24) & 255)) / 255.0f;
    int endInt = endValue;
    float startR = (float) Math.pow((((float) ((startInt >> 16) & 255)) / 255.0f), 2.2d);
    float startG = (float) Math.pow((((float) ((startInt >> 8) & 255)) / 255.0f), 2.2d);
    float startB = (float) Math.pow((((float) (startInt & 255)) / 255.0f), 2.2d);

    float endR = (float) Math.pow((((float) ((endInt >> 16) & 255)) / 255.0f), 2.2d);
    float endG = (float) Math.pow((((float) ((endInt >> 8) & 255)) / 255.0f), 2.2d);
    float endB = (float) Math.pow((((float) (endInt & 255)) / 255.0f), 2.2d);

    // Example at fraction 0.5 from red 255 to red 0: the values 1 and 0 mix to 0.5, 0.5^(1/2.2) is
    // about 0.73, and times 255 that gives 186 rather than 128.
    float r = (float) Math.pow(startR + ((endR - startR) * fraction), 0.45454545454545453d) * 255.0f;
    float g = (float) Math.pow(startG + ((endG - startG) * fraction), 0.45454545454545453d) * 255.0f;
    float b = (float) Math.pow(startB + (fraction * (endB - startB)), 0.45454545454545453d) * 255.0f;
    // Alpha is shifted into the top byte, so an opaque result makes the returned int negative.
    int a = Math.round((startA + ((((float) ((endInt >> 24) & 255)) / 255.0f) - startA) * fraction) * 255.0f) << 24;

    return (Math.round(r) << 16) | a | Math.round(g) << 8 | Math.round(b);
  }

  public static ArgbEvaluator getInstance() {
    return INSTANCE;
  }
}
