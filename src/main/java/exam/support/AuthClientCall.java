/*
 * Pairs a named operation with the code that runs it against an auth client.
 */
package exam.support;

/**
 * A call made on the auth client that completes the sink, plus its name.
 */
public interface AuthClientCall {
    void handle(
            RequestSink sink, AuthClient authClient);

    String name();
}
