package exam.support;

import java.util.Locale;

/** String helpers. */
public final class Strings {
    public static String format(String format, Object... args) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so "%.1f" of
        // 1.5 gives "1.5".
        return String.format(Locale.US, format, args);
    }

    public static boolean isEmptyOrWhitespace(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal; a null and a non-null never do.
        return a == null ? b == null : a.equals(b);
    }
}
