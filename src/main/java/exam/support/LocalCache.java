package exam.support;

/**
 * Reads every registered flag once, so their values are in place before measurement runs.
 */
public final class LocalCache {
    public static volatile boolean loaded;

    private LocalCache() {
    }

    public static void load() {
        Object[] all;
        // The list is copied under its lock so flags registered meanwhile cannot disturb the loop;
        // the reads run outside the lock.
        synchronized (FeatureFlags.flags) {
            all = FeatureFlags.flags.toArray();
        }
        for (Object flag : all) {
            ((FeatureFlag) flag).getValue();
        }
        // Set only after every flag has been read.
        loaded = true;
    }
}
