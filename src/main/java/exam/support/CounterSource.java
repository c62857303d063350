package exam.support;

/**
 * Numeric measurement flags read by the flag suppliers. No flag service runs here, so each keeps its
 * plain default.
 */
final class CounterSource {
    /**
     * Every reader here returns 0, whatever its name.
     */
    static long nextCount() {
        return 0L;
    }

    static long readNativeCount() {
        return 0L;
    }

    static long readCount() {
        return 0L;
    }

    static long current() {
        return 0L;
    }

    static long obtain() {
        return 0L;
    }

    static long volatileValue() {
        return 0L;
    }
}
