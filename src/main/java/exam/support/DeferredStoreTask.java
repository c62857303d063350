/*
 * Captures a key, a value and an enabled flag, and when run asks the owner instance's service
 * client to fetch them into the shared AtomicReference. The constructor only stores these values,
 * so nothing is fetched until run.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredStoreTask implements Runnable {
    public final String key;
    public final String value;
    public final boolean enabled;

    public final AtomicReference resultRef;
    public final MeasurementService owner;

    public DeferredStoreTask(MeasurementService owner, AtomicReference resultRef, String exclusions, String classIdentifier, String effectiveSubmittedBundleIdentifier, boolean defaultMeasurementsEnabled) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.key = classIdentifier;
        this.value = effectiveSubmittedBundleIdentifier;
        this.enabled = defaultMeasurementsEnabled;
    }

    @Override
    public final void run() {
        // The second argument is always null. Whatever fetch places in resultRef is visible to any
        // holder of that same reference.
        this.owner.instance.getServiceClient().fetch(this.resultRef, null, key, value, enabled);
    }
}
