/*
 * Wraps an ArrayDeque so that offer refuses items once maxSize are held; poll takes the oldest
 * item and yields null when the queue is empty.
 */
package exam.support;

import java.util.ArrayDeque;

/** A queue that holds at most a fixed number of items; offers beyond that are refused. */
public class BoundedQueue<T> {
    public final int maxSize;
    public final ArrayDeque<T> items = new ArrayDeque<>();

    public BoundedQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    public boolean offer(T item) {
        // With maxSize 2, the first two offers succeed and the third returns false until a poll
        // frees room.
        if (items.size() >= maxSize) {
            return false;
        }
        return items.offer(item);
    }

    public T poll() {
        return items.poll();
    }
}
