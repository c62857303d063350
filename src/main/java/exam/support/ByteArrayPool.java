/*
 * getBytes reuses a queued array when there is one and otherwise allocates a new one; put accepts
 * arrays back so that later calls can skip the allocation.
 */
package exam.support;

/**
 * A shared pool of 64 KB byte arrays used as temporary buffers while decoding; at most 32 arrays are kept.
 */
public final class ByteArrayPool {
    private static final int TEMP_BYTES_SIZE = 64 * 1024;
    private static final int MAX_SIZE = 32;
    private static final ByteArrayPool POOL = new ByteArrayPool();

    private final SynchronizedBoundedQueue<byte[]> tempQueue = new SynchronizedBoundedQueue<>(MAX_SIZE);

    private ByteArrayPool() {
    }

    public static ByteArrayPool get() {
        return POOL;
    }

    public byte[] getBytes() {
        // A reused array comes back holding whatever bytes its last user left in it.
        byte[] result = tempQueue.poll();
        return result != null ? result : new byte[TEMP_BYTES_SIZE];
    }

    /** Takes the array back when it has the pool's size and the pool is not full. */
    public boolean put(byte[] bytes) {
        if (bytes.length != TEMP_BYTES_SIZE) {
            return false;
        }
        // A 64 KB array offered to a full pool is refused and left to the garbage collector.
        return tempQueue.offer(bytes);
    }
}
