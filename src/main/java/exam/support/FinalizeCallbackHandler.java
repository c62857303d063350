package exam.support;

import com.google.android.gms.common.api.Status;

/**
 * Receives how an auth service call ended: a failure status, a sign-in result or a token response.
 */
public interface FinalizeCallbackHandler {
    /**
     * The call failed; status says how.
     */
    void finishWithStatus(Status status);

    /**
     * The call ended with a sign-in result.
     */
    void finishWithResult(AuthResult2 result);

    /**
     * The call ended with a token response and no user.
     */
    void handleCredential(AuthCredential2 credential);

    /** The token response of a call together with the user it signed in. */
    void complete(AuthCredential2 credential, UserAccountInfo user);
}
