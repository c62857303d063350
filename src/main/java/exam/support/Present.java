/*
 * An optional that is always present and wraps one object, with equality and hashing based on the
 * wrapped value.
 */
package exam.support;

public final class Present extends OptionalValue {
    public final Object value;

    public Present(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Present) {
            Present other = (Present) object;
            // A null value makes this throw NullPointerException, as hashCode does too.
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The added constant keeps this hash apart from the wrapped value's own hash.
        return 0x598df91c + value.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + value + ")";
    }
}
