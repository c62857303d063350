package exam.support;

/**
 * Flag values as made: no flag service runs here, so every flag keeps its plain default.
 */
final class FlagValuesImpl implements FlagValues {
    /**
     * All getters answer false; sync is a no-op.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean enabled() {
        return false;
    }

    @Override
    public boolean loaded() {
        return false;
    }

    @Override
    public void sync() {
    }
}
