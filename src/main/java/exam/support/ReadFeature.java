/*
 * Reading options, each with a default state and a bit mask of 1 shifted left by its ordinal.
 * FAIL_ON_UNKNOWN_PROPERTIES has ordinal 0, so its mask is 1.
 */
package exam.support;

/** Settings that change how values are read. */
public enum ReadFeature implements MapperConfig.Feature {
    /** A property the target class doesn't have is an error. */
    FAIL_ON_UNKNOWN_PROPERTIES(true);

    public final boolean defaultState;

    ReadFeature(boolean defaultState) {
        this.defaultState = defaultState;
    }

    @Override
    public boolean enabledByDefault() {
        return defaultState;
    }

    @Override
    public int getMask() {
        // Masks stay distinct only for the first 32 constants, because int shift distances wrap at
        // 32.
        return 1 << ordinal();
    }
}
