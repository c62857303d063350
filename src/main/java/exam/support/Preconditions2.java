/*
 * Static guards that return normally when their condition holds and otherwise throw
 * NullPointerException, IllegalArgumentException or IllegalStateException, plus a flag that gates
 * checkAvailable.
 */
package exam.support;

/**
 * Argument and state checks: each throws with the given message when its condition fails.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /**
     * Returns the argument so a check can wrap an assignment, as in this.x = checkNotNull(x).
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" rather than failing a
            // second time.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * The format string is applied only on failure, so a passing check does no string building.
     */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Despite the name it throws IllegalArgumentException, while checkConditionFormatted below
     * throws IllegalStateException.
     */
    public static void checkCondition(boolean condition, Object message) {
        checkArgument(condition, message);
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkConditionFormatted(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static String checkNotEmpty(String string, Object message) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /**
     * True once the account SDK has been initialised; {@link #checkAvailable()} fails until then.
     */
    public static volatile boolean available;

    public static void checkAvailable() {
        checkState(available, "The SDK has not been initialized");
    }

    /**
     * For name "step", expected 2 and actual 1, the message reads "step: expected 2 but was 1".
     */
    public static void checkStatus(Object actual, Object expected, String name) {
        if (!Strings.equal(actual, expected)) {
            throw new IllegalStateException(name + ": expected " + expected + " but was " + actual);
        }
    }
}
