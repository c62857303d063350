package exam.support;

/**
 * Handles the sign-in result for the connection it was made for.
 */
public final class SignInResultHandler {
    public final ConnectionManager owner;

    /**
     * Keeps the connection manager whose sign-in result this handler reports.
     */
    public SignInResultHandler(ConnectionManager owner) {
        this.owner = owner;
    }
}
