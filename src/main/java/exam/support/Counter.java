package exam.support;

/**
 * Flag read by {@link DefaultListProvider}. No flag service runs here, so the flag keeps its plain default.
 */
final class Counter {
    static Object create() {
        // Always null; readers take that as the default.
        return null;
    }
}
