package exam.support;

import java.util.Arrays;

/**
 * Argument checks and array helpers.
 */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** A copy of the array, which must not be null. */
    public static <T> T[] copyArray(T[] array) {
        return Arrays.copyOf(checkNotNull(array), array.length);
    }

    /** Fails unless index is a valid element index of an array of the given size. */
    public static int checkBounds(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** The innermost cause of the throwable. */
    public static Throwable rootCause(Throwable throwable) {
        Throwable cause;
        while ((cause = throwable.getCause()) != null && cause != throwable) {
            throwable = cause;
        }
        return throwable;
    }
}
