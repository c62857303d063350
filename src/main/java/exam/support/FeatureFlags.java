package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of the measurement flags: every {@link FeatureFlag} adds itself to {@link #flags} when made.
 * The flag suppliers read {@link #flags} so that this class is loaded before they read a value.
 */
public final class FeatureFlags {
    /**
     * Must stay above the flag fields. Static fields initialize in order, and each FeatureFlag
     * below adds itself to this list, which would still be null otherwise. Iterating the list
     * needs a lock on it.
     */
    public static final List flags = Collections.synchronizedList(new ArrayList());
    /**
     * Flags enter the list in this declaration order.
     */
    public static final FeatureFlag iidDisabledForTests = new FeatureFlag("measurement.iid.disabled_for_tests", Boolean.FALSE);
    public static final FeatureFlag sessionStitchingEnabled = new FeatureFlag("measurement.session_stitching_token_enabled", Boolean.FALSE);
    public static final FeatureFlag appInstanceIdEnabled = new FeatureFlag("measurement.app_instance_id.enabled", Boolean.FALSE);
    public static final FeatureFlag STORE_ETAG = new FeatureFlag("measurement.config.store_etag", Boolean.TRUE);
    public static final FeatureFlag REMOTE_CONFIG_CHECK = new FeatureFlag("measurement.remote_config.check", Boolean.TRUE);
    public static final FeatureFlag ENABLE_DEFERRED_STORE = new FeatureFlag("measurement.client.sessions.check_on_reset_and_enable2", Boolean.TRUE);
    public static final FeatureFlag DEFERRED_DEEP_LINK = new FeatureFlag("measurement.deferred_deep_link.enabled", Boolean.TRUE);
    public static final FeatureFlag FEATURE_ROLLOUTS = new FeatureFlag("measurement.rollout.enable_feature_rollouts", Boolean.FALSE);
    public static final FeatureFlag QUERY_FLAG = new FeatureFlag("measurement.test.string_flag", "---");
    public static final FeatureFlag TEST_BOOLEAN_FLAG = new FeatureFlag("measurement.test.boolean_flag", Boolean.FALSE);
    /**
     * Numeric defaults box by literal type: -2 becomes an Integer, -1L a Long and -3.0 a Double.
     * Readers must cast to the matching type.
     */
    public static final FeatureFlag TEST_INT_FLAG = new FeatureFlag("measurement.test.int_flag", -2);
    public static final FeatureFlag TEST_LONG_FLAG = new FeatureFlag("measurement.test.long_flag", -1L);
    public static final FeatureFlag TEST_DOUBLE_FLAG = new FeatureFlag("measurement.test.double_flag", -3.0);

    /** The number of flags made so far. */
    static long count() {
        // Reading flags loads this class, which makes the thirteen flags above. The count is
        // therefore at least 13.
        return flags.size();
    }
}
