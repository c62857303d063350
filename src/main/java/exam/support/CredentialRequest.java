package exam.support;

/** The arguments of the signInWithCredential call. */
public final class CredentialRequest {
    public final CredentialPayload payload;

    public CredentialRequest(CredentialPayload payload) {
        // Wraps the payload as given.
        this.payload = payload;
    }
}
