package exam.support;

/**
 * Told when a transition starts, ends, is cancelled, paused or resumed.
 */
public interface TransitionListener {
    /**
     * Each callback receives the transition that raised it, so one listener can serve several
     * transitions.
     */
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);
}
