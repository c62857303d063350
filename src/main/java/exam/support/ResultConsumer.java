package exam.support;

/**
 * Shorthand for a consumer of results of type T.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
