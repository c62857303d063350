package exam.support;

/**
 * The arguments of the updateEmail call: the user's ID token and the new email.
 */
public final class UpdateEmailRequest {
    /**
     * Both fields are stored as given, with no null check.
     */
    public final String idToken;
    public final String email;

    public UpdateEmailRequest(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }
}
