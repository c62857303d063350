/*
 * Makes BoundedQueue usable by concurrent producers and consumers. Each offer and poll runs inside
 * a block on the single lock object, so two such calls never interleave inside the base queue.
 */
package exam.support;

/**
 * Only offer and poll take the lock. The lock is public, so callers can synchronize with them.
 */
public class SynchronizedBoundedQueue<T> extends BoundedQueue<T> {
    public final Object lock = new Object();

    public SynchronizedBoundedQueue(int size) {
        super(size);
    }

    @Override
    public boolean offer(T item) {
        boolean add;
        synchronized (this.lock) {
            add = super.offer(item);
        }
        return add;
    }

    @Override
    public T poll() {
        T remove;
        synchronized (this.lock) {
            remove = super.poll();
        }
        return remove;
    }
}
