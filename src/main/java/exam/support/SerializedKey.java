package exam.support;

/** A property name as it is written to the output. */
public final class SerializedKey {
    public final String value;

    public SerializedKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the raw name, so the key can stand in for a string.
     */
    @Override
    public String toString() {
        return value;
    }
}
