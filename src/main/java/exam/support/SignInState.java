package exam.support;

/**
 * States of a sign-in flow.
 */
public final class SignInState {
    /**
     * The class cannot be instantiated and only holds nested types.
     */
    private SignInState() {
    }

    /** An event of the flow, reported through {@link SignInListener#onSignIn}. */
    public interface Event {
    }
}
