package exam.support;

/**
 * The boolean measurement flags read through {@link FeatureFlags2} and {@link MeasurementFlags}.
 */
public interface FlagValues {
    boolean isEnabled();

    boolean enabled();

    boolean loaded();

    /**
     * Brings the values up to date; the implementation here does nothing.
     */
    void sync();
}
