package exam.support;

/**
 * A value of the embedded script runtime.
 */
public interface Message2 {
    /** The value a script starts with: undefined. */
    Message2 DEFAULT = new UndefinedMessage();

    String stringValue();

    /**
     * Boxed; ObjectValue answers NaN here rather than null.
     */
    Double numberValue();
}
