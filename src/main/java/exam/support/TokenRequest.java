/*
 * Mutable holder with public fields and setters. Until they are set, returnSecureToken is false
 * and token is null.
 */
package exam.support;

/** A token request to the auth service: the token to send and whether a secure token is to come back. */
public final class TokenRequest {
    public boolean returnSecureToken;
    public String token;

    public void setReturnSecureToken(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
