package exam.support;

import android.os.Process;

/** Runs {@link #lookup()} at background thread priority. */
public abstract class PriorityTask implements Runnable {

    /**
     * Lowers the calling thread's priority before the work runs, and the priority is not restored
     * afterwards.
     */
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        lookup();
    }

    public abstract void lookup();
}
