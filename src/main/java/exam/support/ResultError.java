package exam.support;

/**
 * The error a ResultCallback is told about on failure.
 */
public interface ResultError {
}
