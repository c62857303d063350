package exam.support;

/** Supplies an instance of T. */
public interface Provider2<T> {
    /**
     * Whether a fresh instance is returned depends on the implementation.
     */
    T get();
}
