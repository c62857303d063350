package exam.support;

/**
 * Shorthand for a consumer that takes a Result wrapping T.
 */
public interface ResultConsumer<T> extends Consumer<Result<T>> {
}
