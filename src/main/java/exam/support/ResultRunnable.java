/*
 * Looks up a settings flag for the app's package name and hands the value to a waiting thread
 * through a shared AtomicReference.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {
    public final MeasurementService holder;
    public final AtomicReference result;

    public ResultRunnable(MeasurementService holder, AtomicReference result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                MeasurementService dataHolder = this.holder;
                atomicReference.set(dataHolder.instance.getSettings().getFlagValue(dataHolder.instance.getAppInfo().getPackageName(), FeatureFlags.QUERY_FLAG));
            } finally {
                // In finally, so a thread waiting on this reference wakes even if the lookup
                // throws; the reference then keeps its earlier value.
                atomicReference.notify();
            }
        }
    }
}
