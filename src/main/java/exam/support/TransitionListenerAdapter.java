package exam.support;

/**
 * A {@link TransitionListener} whose callbacks do nothing; override the ones needed.
 */
public class TransitionListenerAdapter implements TransitionListener {
    /**
     * Every callback here is empty, so a subclass overrides only the events it needs, and calling
     * super does nothing.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
