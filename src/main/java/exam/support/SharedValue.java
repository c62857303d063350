package exam.support;

/**
 * The flags read through {@link SharedProvider2}.
 */
public interface SharedValue {
    /**
     * SharedValueImpl answers false to both of these calls.
     */
    boolean isAvailable();

    boolean flush();
}
