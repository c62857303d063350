package exam.support;

/** A task run in order of priority, then of submission. */
public abstract class PrioritizedTask implements Runnable {
    public final Enum<?> priority;
    public final int sequence;

    /**
     * sequence orders tasks that share the same priority by submission.
     */
    protected PrioritizedTask(Enum<?> priority, int sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }
}
