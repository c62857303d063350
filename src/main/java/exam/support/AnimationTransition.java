/*
 * Plays a newly requested Animation on the adapter's view for each resource, cancelling any
 * animation already running there. It returns false on every path, including when the adapter has
 * no view.
 */
package exam.support;

import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements GlideAnimation<R> {
    public final AnimationFactory animationFactory;

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean animate(R resource, GlideAnimation.ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            // Clearing first stops a running animation from overlapping the new one on the same
            // view.
            view.clearAnimation();
            view.startAnimation(animationFactory.create());
        }
        return false;
    }

    public interface AnimationFactory {
        Animation create();
    }
}
