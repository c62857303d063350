package exam.support;

/**
 * Options a task runs with.
 */
public class TaskOptions {
}
