package exam.support;

/**
 * Flag read by {@link DefaultSupplier}. No flag service runs here, so the flag keeps its plain default.
 */
final class ValueFactory {
    static Object create() {
        // Always null.
        return null;
    }
}
