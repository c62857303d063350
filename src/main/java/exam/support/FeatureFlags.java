package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of the measurement flags: every {@link FeatureFlag} adds itself to {@link #flags} when made.
 * The flag suppliers read {@link #flags} so that this class is loaded before they read a value.
 */
public final class FeatureFlags {
    public static final List flags = Collections.synchronizedList(new ArrayList());
    public static final FeatureFlag iidDisabledForTests = new FeatureFlag("measurement.iid.disabled_for_tests", Boolean.FALSE);
    public static final FeatureFlag sessionStitchingEnabled = new FeatureFlag("measurement.session_stitching_token_enabled", Boolean.FALSE);
    public static final FeatureFlag appInstanceIdEnabled = new FeatureFlag("measurement.app_instance_id.enabled", Boolean.FALSE);
    public static final FeatureFlag REMOTE_CONFIG_CHECK = new FeatureFlag("measurement.remote_config.check", Boolean.TRUE);

    /** The number of flags made so far. */
    static long count() {
        return flags.size();
    }
}
