package exam.support;

/**
 * What the auth service returns for a token exchange: access and refresh token, lifetime in
 * seconds and the user the tokens belong to.
 */
public class TokenResponse {
    public final String accessToken;
    public final String refreshToken;
    /**
     * Seconds, not milliseconds: 3600 means one hour. Multiply by 1000 before adding it to a
     * millisecond clock.
     */
    public final long expiresIn;
    public final String userId;

    public TokenResponse(String accessToken, String refreshToken, long expiresIn, String userId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getUserId() {
        return userId;
    }
}
