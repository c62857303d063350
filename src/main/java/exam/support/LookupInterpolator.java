/*
 * Interpolator that maps input in [0,1] by straight lines between evenly spaced knot values, and
 * clamps inputs outside that range.
 */
package exam.support;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
  public final float[] knots;
  
  public final float segmentWidth;
  
  public LookupInterpolator(float[] knots) {
    this.knots = knots;
    this.segmentWidth = 1.0F / (knots.length - 1);
  }
  
  @Override
  public float getInterpolation(float input) {
    if (input >= 1.0F)
      return 1.0F; 
    if (input <= 0.0F)
      return 0.0F; 
    // With 5 knots and input 0.6, i is 2 and fraction is (0.6 - 0.5) / 0.25 = 0.4; the clamp to
    // length minus 2 keeps i + 1 in bounds.
    int i = Math.min((int)((this.knots.length - 1) * input), this.knots.length - 2);
    float width = this.segmentWidth;
    float start = this.knots[i];
    float fraction = (input - i * width) / width;
    return start + fraction * (this.knots[i + 1] - start);
  }
}
