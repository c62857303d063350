package exam.support;

/**
 * Where a completed result is delivered.
 */
public interface ResultTarget {
}
