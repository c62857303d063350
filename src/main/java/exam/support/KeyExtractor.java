package exam.support;

/**
 * Tells the key of an object.
 */
public interface KeyExtractor<T> {
    int extractKey(T obj);
}
