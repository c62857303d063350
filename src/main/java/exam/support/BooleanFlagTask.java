package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the boolean test flag for the app on the measurement worker. */
public final class BooleanFlagTask extends FlagValueTask {
    /**
     * Only the flag is fixed here; service and result go to FlagValueTask unchanged.
     */
    public BooleanFlagTask(MeasurementService service, AtomicReference<Object> result) {
        super(service, result, FeatureFlags.TEST_BOOLEAN_FLAG);
    }
}
