package exam.support;

/**
 * String checks.
 */
public final class StringChecker {
    private StringChecker() {
    }

    /** A string is valid when it is neither null nor empty. */
    public static boolean isValid(String string) {
        // A whitespace-only string such as " " still counts as valid.
        return string != null && !string.isEmpty();
    }
}
