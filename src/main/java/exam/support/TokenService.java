package exam.support;

/** Fetches tokens for an account through its token API, which is set up once before the first fetch. */
public class TokenService {
    public final TokenApi api;
    public boolean initialized;

    public TokenService(TokenApi api) {
        this.api = api;
    }

    public static TokenService get(TokenService owner) {
        return owner;
    }

    /**
     * Synchronized, so api.initialize runs only once even with concurrent callers. If it throws,
     * initialized stays false and the next call tries again.
     */
    public final synchronized void ensureInitialized() {
        if (!initialized) {
            api.initialize();
            initialized = true;
        }
    }

    public final TokenApi getApi() {
        return api;
    }

    /** The API that hands out the tokens. */
    public interface TokenApi {
        void initialize();

        Object fetchToken(String accountName, String scopeName, String tokenType) throws Exception;
    }
}
