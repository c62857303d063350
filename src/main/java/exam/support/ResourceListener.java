package exam.support;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ResourceListener<R> {
    /**
     * Called when a resource of type R is ready, together with the target that displays it.
     */
    boolean onResourceReady(R resource, ResourceListener.Target2 target2);

    public interface Target2 {
        void setDrawable(Drawable drawable);

        Drawable getCurrentDrawable();

        View getView();
    }
}
