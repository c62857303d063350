/*
 * Callable that fetches a token for one account, scope and token type on whichever executor runs
 * it, first making sure the owner's service is initialized and then returning the result of
 * fetchToken from its API.
 */
package exam.support;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    public final String accountName;
    public final TokenService owner;
    public final String scopeName;
    public final String tokenType;

    public FetchTask(TokenService owner, String accountName, String scopeName, String tokenType) {
        this.owner = owner;
        this.accountName = accountName;
        this.scopeName = scopeName;
        this.tokenType = tokenType;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TokenService.get(this.owner).ensureInitialized();
        return TokenService.get(this.owner).getApi().fetchToken(this.accountName, this.scopeName, this.tokenType);
    }
}
