package exam.support;

/**
 * Flag read by {@link ServiceSupplier}. No flag service runs here, so the flag keeps its plain default.
 */
final class Providers {
    static Object create() {
        // Always returns null; no flag object is made.
        return null;
    }
}
