package exam.support;

/**
 * Thread helpers for download work.
 */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    /**
     * Sets the priority of the calling thread, as android.os.Process does.
     */
    public static void setThreadPriority(int priority) {
        android.os.Process.setThreadPriority(priority);
    }
}
