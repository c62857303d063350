package exam.support;

/**
 * One boolean flag read through {@link BooleanFlagProvider}.
 */
public interface FlagValue {
    /**
     * The flag's current value; the implementations here return the default.
     */
    boolean value();
}
