package exam.support;

/**
 * Turns an expression message into a value of the script runtime.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    /** An expression message that holds no value (Expression has no value fields) is undefined. */
    public static Message2 convert(Expression expression) {
        // Always the default message, whatever the expression holds.
        return Message2.DEFAULT;
    }
}
