/*
 * Listener for sign-in progress: start, state events, a received credential with its verification
 * id, and cancellation.
 */
package exam.support;

public interface SignInListener extends BaseListener {
    void onSignIn(SignInState.Event event);

    void onCredential(CredentialData credential, String verificationId);

    void onCancel();

    void onStart();
}
