package exam.support;

/**
 * Decides whether work is scheduled for a lifecycle event.
 */
public interface EventFilter {
    /**
     * True when work should be scheduled for this lifecycle event.
     */
    boolean shouldSchedule(LifecycleEvent lifecycleEvent);
}
