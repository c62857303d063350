/*
 * Declares getting a drawable and setting one, which also returns a drawable.
 */
package exam.support;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable();

    Drawable setDrawable(Drawable drawable);
}
