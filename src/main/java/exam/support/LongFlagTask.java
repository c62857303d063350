package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the long test flag for the app on the measurement worker. */
public final class LongFlagTask extends FlagValueTask {
    public LongFlagTask(MeasurementService service, AtomicReference<Object> result) {
        // Only the flag is chosen here; FlagValueTask does the reading.
        super(service, result, FeatureFlags.TEST_LONG_FLAG);
    }
}
