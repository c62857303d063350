package exam.support;

/**
 * A number of the script runtime; whole numbers read without a fraction.
 */
public final class NumberValue implements Message2 {
    public final Double value;

    public NumberValue(Double value) {
        // Null is stored as NaN.
        this.value = value == null ? Double.NaN : value;
    }

    @Override
    public String stringValue() {
        double d = value;
        // Whole finite numbers print without ".0", e.g. 3.0 as "3". NaN fails d == rint(d) and
        // prints as "NaN".
        if (!Double.isInfinite(d) && d == Math.rint(d) && Math.abs(d) < 1e21) {
            return Long.toString((long) d);
        }
        return value.toString();
    }

    @Override
    public Double numberValue() {
        return value;
    }
}
