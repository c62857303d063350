package exam.support;

/**
 * The flag behind {@link BooleanFlagProvider}; no flag service runs here, so it keeps its plain default.
 */
final class FlagSource implements FlagValue {
    @Override
    public boolean value() {
        // Always false; nothing is read.
        return false;
    }
}
