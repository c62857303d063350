package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the int test flag for the app on the measurement worker. */
public final class IntegerFlagTask extends FlagValueTask {
    public IntegerFlagTask(MeasurementService service, AtomicReference<Object> result) {
        // Only the flag is fixed here. The service and the result pass straight through.
        super(service, result, FeatureFlags.TEST_INT_FLAG);
    }
}
