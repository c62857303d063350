/*
 * Runnable that looks up a flag value for the app's package and hands it to a waiting thread. run
 * holds the monitor of result while it sets the value. Because notify sits in finally, a waiter is
 * woken even when the lookup throws, and result then stays unchanged.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads a test flag for the app on the measurement worker and wakes the caller waiting on the
 * reference.
 */
public abstract class FlagValueTask implements Runnable {
    public final MeasurementService service;
    public final AtomicReference<Object> result;
    private final FeatureFlag flag;

    protected FlagValueTask(MeasurementService service, AtomicReference<Object> result, FeatureFlag flag) {
        this.service = service;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(service.instance.getSettings().getFlagValue(service.instance.getAppInfo().getPackageName(), flag));
            } finally {
                result.notify();
            }
        }
    }
}
