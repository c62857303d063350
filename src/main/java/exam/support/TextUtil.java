package exam.support;

/** Null and empty string helpers. */
public final class TextUtil {
    /**
     * Null becomes the empty string, and anything else is returned as is.
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Empty strings become null. */
    public static String normalize(String s) {
        return s == null || s.isEmpty() ? null : s;
    }
}
