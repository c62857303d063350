package exam.support;

/**
 * Wraps an exception thrown by an Executor; the original exception is available from
 * {@link Throwable#getCause()}.
 */
public class ExecutorException extends RuntimeException {
  /**
   * The message is fixed; callers tell failures apart only by the wrapped cause.
   */
  public ExecutorException(Exception cause) {
    super("An exception was thrown by an Executor", cause);
  }
}
