/*
 * Immutable pair of strings, fixed in the constructor and read through public final fields.
 */
package exam.support;

/** A request to the auth service naming a user's token and a provider id. */
public final class TokenProviderRequest {
    public final String idToken;
    public final String providerId;

    public TokenProviderRequest(String idToken, String providerId) {
        this.idToken = idToken;
        this.providerId = providerId;
    }
}
