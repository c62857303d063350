package exam.support;

/**
 * A user property: its name, value, the time it was set and where it came from.
 */
public class UserPropertyRecord {
    public final String name;
    public final long timestamp;
    /**
     * Can hold any object type; getValue returns it unconverted.
     */
    public final Object value;
    public final String origin;

    public UserPropertyRecord(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
