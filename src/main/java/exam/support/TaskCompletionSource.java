package exam.support;

/** A token request to the auth service: the token to send and whether a secure token is to come back. */
public final class TaskCompletionSource {
    public boolean returnSecureToken;
    public String token;

    /**
     * Sets only returnSecureToken. The token is set separately with setToken.
     */
    public void setLoading(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
