package exam.support;

import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements ResourceListener<R> {
    public final AnimationFactory animationFactory;

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean onResourceReady(R resource, ResourceListener.Target2 target) {
        View view = target.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationFactory.create());
        }
        return false;
    }

    public interface AnimationFactory {
        Animation create();
    }
}
