package exam.support;

/**
 * Told about the life of a pending request; each step does nothing unless overridden.
 */
public interface Callback {
    /**
     * The defaults do nothing, so implementers override only the steps they need.
     */
    default void onPaused() {
    }

    default void onResumed() {
    }

    default void onCancelled() {
    }

    default void onFinished() {
    }
}
