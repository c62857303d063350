package exam.support;

import com.google.firebase.auth.AuthCredential;

/** What a sign-in with a credential sends: the provider, its credential and the ID token of a signed-in user, if any. */
public final class CredentialPayload {
    public final String providerId;
    public final AuthCredential credential;
    public final String idToken;

    /**
     * Stored as given; none of the values is checked for null.
     */
    public CredentialPayload(String providerId, AuthCredential credential, String idToken) {
        this.providerId = providerId;
        this.credential = credential;
        this.idToken = idToken;
    }
}
