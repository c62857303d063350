package exam.support;

/**
 * A token response of the auth service: access token, refresh token, lifetime in seconds and token type.
 */
public class AuthCredential2 {
    public final String accessToken;
    public final String refreshToken;
    /**
     * Boxed, so it may be null; unboxing it without a check throws.
     */
    public final Long expiresIn;
    public final String tokenType;
    /** The signed-in user's display name, where the service's answer gives one. */
    public String displayName;

    public AuthCredential2(String accessToken, String refreshToken, Long expiresIn, String tokenType) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    /**
     * Returns the access token, never the refresh token.
     */
    public String getToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }
}
