package exam.support;

/**
 * Adds what a transition needs to delay its views one after another to their captured values.
 */
public abstract class TransitionPropagation {
    /**
     * Called for each captured view; implementations add their own entries to
     * transitionValues.values.
     */
    public abstract void captureValues(TransitionValues transitionValues);
}
