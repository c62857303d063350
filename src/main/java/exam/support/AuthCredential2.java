package exam.support;

/**
 * A token response of the auth service: access token, refresh token, lifetime in seconds and token type.
 */
public class AuthCredential2 {
    public final String accessToken;
    public final String refreshToken;
    public final Long expiresIn;
    public final String tokenType;

    public AuthCredential2(String accessToken, String refreshToken, Long expiresIn, String tokenType) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
