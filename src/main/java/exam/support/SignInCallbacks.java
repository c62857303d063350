package exam.support;

/**
 * Callbacks of the remote sign-in service.
 */
public interface SignInCallbacks {
    /**
     * The response holds no fields of its own when it is parcelled.
     */
    void resolveResult(SignInResponse response);
}
