package exam.support;

/**
 * Receives what a subscription produces.
 */
public interface Emitter<T> {
}
