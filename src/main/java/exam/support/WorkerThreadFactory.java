package exam.support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each new worker thread with the prefix and a running number. */
public final class WorkerThreadFactory implements ThreadFactory {
    /**
     * Static and shared by every factory, so numbers run on across prefixes; the first thread gets
     * 1.
     */
    public static final AtomicInteger count = new AtomicInteger();
    public final String prefix;

    public WorkerThreadFactory(String prefix) {
        this.prefix = prefix == null ? "measurement-" : prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + count.incrementAndGet());
    }
}
