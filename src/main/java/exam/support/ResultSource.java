package exam.support;

/**
 * The task a successful result came from.
 */
public interface ResultSource<T> {
}
