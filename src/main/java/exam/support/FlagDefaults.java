package exam.support;

/**
 * Flag read by {@link ConfigSupplier}. No flag service runs here, so the flag keeps its plain default.
 */
final class FlagDefaults {
    /**
     * Always null: no stored flag value is loaded.
     */
    static Object load() {
        return null;
    }
}
