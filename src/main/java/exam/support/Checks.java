package exam.support;

import com.google.common.base.Preconditions;

/**
 * Simple static methods to verify arguments and state.
 */
public final class Checks {

    /**
     * Ensures that neither the key nor the value of an entry is null.
     *
     * @throws NullPointerException if {@code key} or {@code value} is null
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Ensures that {@code remove()} may be called.
     */
    public static void checkRemoveAllowed(boolean removeAllowed) {
        // Fails when remove is called twice with no next() between.
        Preconditions.checkState(
                removeAllowed, "no calls to next() since the last call to remove()");
    }

    /**
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /**
     * @throws IllegalArgumentException with the message if {@code expression} is false
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    /**
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void requireState(boolean expression) {
        Preconditions.checkState(expression);
    }

    /**
     * Returns the reference unchanged.
     *
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /**
     * Returns the value unchanged, so the check fits inside an expression; zero passes.
     */
    public static int checkNonNegative(int value,  String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message + " cannot be negative but was: " + value);
        }
        return value;
    }
}
