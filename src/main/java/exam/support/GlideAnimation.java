/*
 * Animates a ready resource through ViewAdapter, which exposes the view and its current drawable
 * and lets the animation set a new one.
 */
package exam.support;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface GlideAnimation<R> {
    /**
     * Called when a resource of type R is ready, together with the target that displays it.
     */
    boolean animate(R resource, GlideAnimation.ViewAdapter adapter);

    public interface ViewAdapter {
        void setDrawable(Drawable drawable);

        Drawable getCurrentDrawable();

        View getView();
    }
}
