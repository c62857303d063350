package exam.support;

/**
 * The flags behind {@link SharedProvider2}; no flag service runs here, so they keep their plain defaults.
 */
final class SharedValueImpl implements SharedValue {
    @Override
    public boolean isAvailable() {
        // No flag service runs here, so this always reads false.
        return false;
    }

    @Override
    public boolean flush() {
        // There is nothing to flush, so this reports false.
        return false;
    }
}
