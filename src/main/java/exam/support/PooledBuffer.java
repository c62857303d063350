package exam.support;

/**
 * A buffer taken from a pool; {@link #recycle()} hands it back through its release callback.
 */
public abstract class PooledBuffer {

    /**
     * Hands the buffer back to its pool, so the caller should not keep using it afterwards.
     */
    public abstract void recycle();

    /** Takes back a buffer when it is recycled. */
    public interface PoolReleaseCallback<T> {
        void release(T buffer);
    }
}
