/*
 * Creates threads named prefix-N, where N comes from the inherited AtomicLong counter, so names
 * are unique and numbered from 1 even with concurrent callers. The stored priority is applied to
 * each new thread.
 */
package exam.support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    public static final class PriorityThread extends Thread {
        public PriorityThread(Runnable r, String name) {
            super(r, name);
        }
    }

    public final String namePrefix;

    public final int priority;

    /**
     * Selects whether newThread builds a PriorityThread or a plain Thread.
     */
    public final boolean daemon;

    public NamedThreadFactory(String namePrefix) {
        this(namePrefix, Thread.NORM_PRIORITY, false);
    }


    public NamedThreadFactory(String namePrefix, int priority) {
        this(namePrefix, priority, false);
    }

    public NamedThreadFactory(String namePrefix, int priority, boolean daemon) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet is atomic, so the first thread is named prefix-1 and the second
        // prefix-2.
        String name = namePrefix + '-' + incrementAndGet();
        Thread t;
        if (daemon) {
            t = new PriorityThread(r, name);
        } else {
            t = new Thread(r, name);
        }
        t.setPriority(priority);
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + namePrefix + "]";
    }

}
