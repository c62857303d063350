package exam.support;

import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Argument checks and array helpers.
 */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** A copy of the array, which must not be null. */
    public static <T> T[] copyArray(T[] array) {
        // checkNotNull runs before array.length is read, so a null array fails inside the check.
        return Arrays.copyOf(checkNotNull(array), array.length);
    }

    /** Fails unless index is a valid element index of an array of the given size. */
    public static int checkBounds(int index, int size) {
        // The valid range is 0 to size - 1. For size 3 the indexes 0, 1 and 2 pass and 3 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** The innermost cause of the throwable. */
    public static Throwable rootCause(Throwable throwable) {
        Throwable cause;
        // The cause != throwable test stops on a throwable that names itself as its cause.
        while ((cause = throwable.getCause()) != null && cause != throwable) {
            throwable = cause;
        }
        return throwable;
    }
}
