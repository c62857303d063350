package exam.support;

/**
 * Something held for a while that lets go of what it holds when released.
 */
public interface Releasable<T> {
    /**
     * Called when the holder is done; it lets go of what it holds.
     */
    void release();
}
