package exam.support;

/**
 * A named measurement flag. No flag service runs here, so its value is the default it was made with.
 */
public class FeatureFlag {
    public final String name;
    public final Object defaultValue;

    public FeatureFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        // Registers itself during construction, so the list holds every flag ever made, including
        // flags that are never read.
        FeatureFlags.flags.add(this);
    }

    public Object getValue() {
        // Always the default. Nothing changes the value.
        return defaultValue;
    }
}
