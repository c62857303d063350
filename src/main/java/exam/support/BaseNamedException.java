package exam.support;

/**
 * Base of {@link NamedException}.
 */
public class BaseNamedException extends Exception {
    /**
     * Carries only a message; no cause is attached.
     */
    public BaseNamedException(String message) {
        super(message);
    }
}
