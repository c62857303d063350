/*
 * Wraps AnimationUtils.loadInterpolator so callers get an Interpolator from a resource id; a
 * missing resource throws Resources.NotFoundException.
 */
package exam.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class AnimationLoader {
  public static Interpolator loadInterpolator(Context ctx, int resId) throws Resources.NotFoundException {
    return AnimationUtils.loadInterpolator(ctx, resId);
  }
}
