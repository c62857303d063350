package exam.support;

/**
 * A task run with its options.
 */
public abstract class AbstractTask implements Runnable {
    public final TaskOptions options;

    public AbstractTask(TaskOptions options) {
        this.options = options;
    }
}
