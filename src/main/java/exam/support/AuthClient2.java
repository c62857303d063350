package exam.support;

/**
 * The client of the auth service that the sign-in callbacks work for.
 */
public abstract class AuthClient2 {
    /**
     * Signs in with the tokens of a credential; the outcome goes to the handler, errors to the sink.
     */
    public abstract void signInWithCredential(AuthCredential2 credential, String email, String password, Object user, Object extra, FinalizeCallbackHandler callback, ResultSink sink);

    /**
     * Static twin of the method above that only forwards to it, so overriding the instance method
     * changes both.
     */
    public static void signInWithCredential(AuthClient2 client, AuthCredential2 credential, String email, String password, Object user, Object extra, FinalizeCallbackHandler callback, ResultSink sink) {
        client.signInWithCredential(credential, email, password, user, extra, callback, sink);
    }

    /**
     * Sends a profile update for the user of the credential; the outcome goes to the handler, errors to the sink.
     */
    public abstract void sendProfileUpdate(FinalizeCallbackHandler callback, AuthCredential2 credential, ProfileUpdate request, ResultSink sink);

    /**
     * Forwards to the instance method, as the other static helpers here do.
     */
    public static void sendProfileUpdate(AuthClient2 client, FinalizeCallbackHandler callback, AuthCredential2 credential, ProfileUpdate request, ResultSink sink) {
        client.sendProfileUpdate(callback, credential, request, sink);
    }

    /**
     * Applies the update to the user found for the credential; the outcome goes to the handler, errors to the sink.
     */
    public abstract void processUser(FinalizeCallbackHandler callback, AuthCredential2 credential, UserAccountInfo user, ProfileUpdate update, ResultSink sink);

    public static void processUser(AuthClient2 client, FinalizeCallbackHandler callback, AuthCredential2 credential, UserAccountInfo user, ProfileUpdate update, ResultSink sink) {
        client.processUser(callback, credential, user, update, sink);
    }

    /** The service API the requests go through. */
    public abstract AuthServiceApi getApi();

    /**
     * Static form of getApi, for callers that hold only a client reference.
     */
    public static AuthServiceApi getApi(AuthClient2 client) {
        return client.getApi();
    }
}
