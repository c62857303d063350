/*
 * Contract for placing a drawable by bounds and querying scale and visibility.
 */
package exam.support;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
  float getScale();

  void setDrawable(Drawable drawable);

  void setBounds(int left, int top, int right, int bottom);

  boolean isVisible();
}
