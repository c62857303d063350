package exam.support;

/**
 * Enumeration for various tri-state behaviors.
 */
public enum TriState {
    /**
     * A representation of the true state.
     */
    YES,

    /**
     * A representation of the false state.
     */
    NO,

    /**
     * A representation of the unset state.
     */
    UNSET;

    /**
     * Convert the provided boolean value to its Tri-State equivalent.
     * <p>
     * {@code true} equates to {@link #YES}, while {@code false}
     * equates to {@link #NO}.
     *
     * @param value the boolean value to convert to its Tri-State equivalent.
     * @return the Tri-State equivalent of the provided boolean value.
     */
    public static TriState fromBoolean(boolean value) {
        // Never yields UNSET; that state must be assigned directly.
        return value ? TriState.YES : TriState.NO;
    }
}
