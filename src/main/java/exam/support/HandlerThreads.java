package exam.support;

import android.os.HandlerThread;

/**
 * The one background thread the API manager handles its messages on.
 */
public final class HandlerThreads {
    public static HandlerThread thread;

    public static synchronized HandlerThread get() {
        // Made and started once, under the class lock, then shared by all callers.
        if (thread == null) {
            thread = new HandlerThread("GoogleApiHandler", 9);
            thread.start();
        }
        return thread;
    }
}
