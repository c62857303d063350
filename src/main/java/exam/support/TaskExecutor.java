package exam.support;

/**
 * The manager's component that runs session work on the worker.
 */
public final class TaskExecutor extends MeasurementComponent {
    public TaskExecutor(MeasurementManager manager) {
        super(manager);
    }
}
