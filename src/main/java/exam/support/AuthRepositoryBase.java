package exam.support;

import java.util.concurrent.ExecutorService;

/**
 * Base of the auth repository: the client requests go through and the executor they run on.
 */
public abstract class AuthRepositoryBase {
    public AuthClient client;
    public ExecutorService executor;
}
