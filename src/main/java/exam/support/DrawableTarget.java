/*
 * Callback pair told when a drawable load succeeds or fails.
 */
package exam.support;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
  void onDrawableLoaded(Drawable placeholderDrawable);
  void onDrawableFailed(Drawable placeholderDrawable);
}
