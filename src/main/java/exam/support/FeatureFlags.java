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

    /** The number of flags made so far. */
    static long count() {
        return flags.size();
    }
}
