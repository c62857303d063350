package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the double test flag for the app on the measurement worker. */
public final class DoubleFlagTask extends FlagValueTask {
    public DoubleFlagTask(MeasurementService service, AtomicReference<Object> result) {
        // Fixed to the test double flag; callers choose only the service and the result holder.
        super(service, result, FeatureFlags.TEST_DOUBLE_FLAG);
    }
}
