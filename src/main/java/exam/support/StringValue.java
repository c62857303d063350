/*
 * Wraps a string value of the script runtime and reads it as text or as a number.
 */
package exam.support;

/** A string of the script runtime. */
public final class StringValue implements Message2 {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String stringValue() {
        return value;
    }

    @Override
    public Double numberValue() {
        // Text that does not parse, such as "abc", gives NaN instead of throwing; "1e3" gives
        // 1000.0.
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
