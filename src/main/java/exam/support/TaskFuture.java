package exam.support;

/**
 * Base of tasks that compute a value for a future.
 */
public abstract class TaskFuture {
}
