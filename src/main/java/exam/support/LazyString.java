package exam.support;

/**
 * A string value the logger passes through unredacted.
 */
public final class LazyString {
    public final String value;

    public LazyString(String value) {
        this.value = value;
    }

    public static String getString(LazyString lazyString) {
        // A null lazyString throws NullPointerException.
        return lazyString.value;
    }
}
