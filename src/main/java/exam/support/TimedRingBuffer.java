/*
 * Circular queue of values keyed by rising timestamps, held in parallel arrays that start at head
 * and run for count entries. put clears everything if the new timestamp is not later than the
 * newest, doubles the arrays when full, then appends. The poll methods remove from the oldest end.
 * The public methods synchronize on the buffer, while helpers such as takeNearest and removeHead
 * do not lock.
 */
package exam.support;

import java.util.Arrays;

public final class TimedRingBuffer<V> {
    public long[] timestamps;
    public V [] values;
    public int head = 0;
    public int count = 0;

    public static <V> V[] newArray(int length) {
        // The cast is unchecked: the array is really an Object[].
        return (V[]) new Object[length];
    }
    public TimedRingBuffer() {
        this(10);
    }
    /**
     * initialCapacity must be at least 1. With 0, grow doubles it to 0 and appendEntry divides by
     * zero in its modulo.
     */
    public TimedRingBuffer(int initialCapacity) {
        timestamps = new long[initialCapacity];
        values = newArray(initialCapacity);
    }
    public synchronized void put(long timestampNs, V value) {
        clearIfOutOfOrder(timestampNs);

        grow();
        appendEntry(timestampNs, value);
    }
    // 移除并返回时间最接近 timestampNs 的数据; onlyOlder 为 true 时只取不晚于 timestampNs 的数据.
    public final V takeNearest(long timestampNs, boolean onlyOlder) {
        V value = null;
        long previousTimeDiff = Long.MAX_VALUE;
        // Every entry at or before timestampNs is removed, oldest first, so the last one removed
        // is the newest entry not after the target. With onlyOlder false, the scan goes on to
        // later entries while each is closer than the previous difference.
        while (count > 0) {
            long timeDiff = timestampNs - timestamps[head];
            // For example, with timestamps 10, 20, 30 and target 27, 10 and 20 are removed as
            // older, then 30 is removed because 3 < 7, and 30 is returned. With target 22, 30 is
            // kept because 8 ≥ 2, and 20 is returned.
            if (timeDiff >= 0 || (!onlyOlder && -timeDiff < previousTimeDiff)) {
                value = removeHead();
                previousTimeDiff = timeDiff;
            } else {
                break;
            }
        }
        return value;
    }
    public synchronized V pollFloor(long timestampNs) {
        return takeNearest(timestampNs, true);
    }
    public synchronized int size() {
        return count;
    }
    public synchronized V pollNearest(long timestampNs) {
        return takeNearest(timestampNs, false);
    }

    public synchronized V poll() {
        // Returns the oldest value, or null when the buffer is empty.
        return count == 0 ? null : removeHead();
    }
    public synchronized void clear() {
        head = 0;
        count = 0;
        // Only values are nulled; old timestamps stay but lie outside the head..count range.
        Arrays.fill(values, null);
    }

    public final V removeHead() {
        Checks.requireState(count > 0);
        V result = values[head];
        // The slot is nulled so the buffer stops referencing the removed value; its timestamp
        // stays in place.
        values[head] = null;
        head = (head + 1) % values.length;
        count--;
        return result;
    }
    public final void appendEntry(long timestamp, V value) {
        // The tail slot is head + count modulo capacity; for example, capacity 4, head 3 and count
        // 2 write index 1.
        int nextIndex = (head + count) % values.length;
        timestamps[nextIndex] = timestamp;
        values[nextIndex] = value;
        count++;
    }
    public final void clearIfOutOfOrder(long timestampNs) {
        if (count > 0) {
            int tailIndex = (head + count - 1) % values.length;
            // A timestamp equal to or older than the newest entry clears the whole buffer instead
            // of inserting out of order, which keeps timestamps rising from head.
            if (timestampNs <= timestamps[tailIndex]) {
                clear();
            }
        }
    }
    public final void grow() {
        int capacity = values.length;
        if (count < capacity) {
            return;
        }
        int newCapacity = 2 * capacity;
        long[] newTimestamps = new long[newCapacity];
        V[] newValues = newArray(newCapacity);
        // Unrolls the ring: the run from head to the end of the array is copied first, then the
        // wrapped run from index 0, so the oldest entry lands at 0. For example, capacity 4 with
        // head 2 copies slots 2..3, then 0..1.
        int headPartLen = capacity - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, headPartLen);
        System.arraycopy(values, head, newValues, 0, headPartLen);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, headPartLen, head);
            System.arraycopy(values, 0, newValues, headPartLen, head);
        }
        timestamps = newTimestamps;
        values = newValues;
        head = 0;
    }
}
