/*
 * Latch guarded by its own monitor: open sets the flag and wakes all waiters, the block methods
 * wait until it is set, and consumeSignal reads and clears it so it can be opened again.
 */
package exam.support;

import com.google.android.exoplayer2.util.Clock;

public class Signal {

    public boolean signaled;
    public final Clock clock;

    public Signal() {
        this(Clock.DEFAULT);
    }

    public Signal(Clock clock) {
        this.clock = clock;
    }

    public synchronized boolean isSignaled() {
        return signaled;
    }

    public synchronized void block() throws InterruptedException {
        while (!signaled) {
            wait();
        }
    }

    /**
     * Keeps waiting through interrupts, then restores the thread's interrupt status once signaled.
     */
    public synchronized void blockUninterruptibly() {
        boolean interrupted = false;
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }

        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean consumeSignal() {
        boolean result = signaled;
        signaled = false;
        return result;
    }

    /**
     * Returns false without notifying when already open.
     */
    public synchronized boolean open() {
        if (signaled) {
            return false;
        }
        signaled = true;
        notifyAll();
        return true;
    }

}
