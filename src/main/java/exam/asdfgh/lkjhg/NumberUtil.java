package exam.asdfgh.lkjhg;

/**
 * Number conversions of the script runtime.
 */
final class NumberUtil {
    private NumberUtil() {
    }

    /** Drops the fraction (toward zero); NaN becomes 0, infinities stay. */
    static double truncate(double d) {
        if (Double.isNaN(d)) {
            return 0.0d;
        }
        if (Double.isInfinite(d) || d == 0.0d) {
            return d;
        }
        return d > 0 ? Math.floor(d) : Math.ceil(d);
    }
}
