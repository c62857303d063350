/*
 * Two calls: execute takes a token-provider request and listen takes a token request, and both
 * reply through ResultCallback7.
 */
package exam.support;

/** The auth service's API: each request is answered through its callback. */
public interface AuthServiceApi {
    void execute(TokenProviderRequest request, ResultCallback7 callback);

    void listen(TokenRequest request, ResultCallback7 callback);
}
