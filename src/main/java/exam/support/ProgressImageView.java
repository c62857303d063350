/*
 * Contract for a view that shows a drawable with load progress or an error, can log errors and
 * reset.
 */
package exam.support;

import android.graphics.drawable.Drawable;

public interface ProgressImageView extends LoadListener {

  void setImageWithProgress(Drawable image, float progress, boolean hasError);

  void setImage(Drawable image);

  void setProgress(float progress, boolean hasError);

  void showError(Throwable error);

  void logError(Throwable error);

  void reset();
}
