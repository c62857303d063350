package exam.support;

/**
 * Numeric flag read by {@link FlagSupplier}. No flag service runs here, so the flag keeps its plain default.
 */
final class NumericFlags {
    static long value() {
        // Always 0, the flag's plain default.
        return 0L;
    }
}
