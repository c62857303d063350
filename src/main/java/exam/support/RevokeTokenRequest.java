package exam.support;

public final class RevokeTokenRequest extends ApiRequest {

    public final TokenParcel versionEvent;

    public RevokeTokenRequest(String version) {
        super(9);
        this.versionEvent = new TokenParcel(version);
    }

    @Override
    public final void execute(RequestSink sink, final AuthClient authClient) {
        this.listener
                = new EnrollListener(this, sink);
        authClient.setFirebaseUIVersion(this.versionEvent, this.clientCallback);
    }


    @Override
    public final void deliverResult() {
        setResult(null);
    }

    @Override
    public final String getMethodName() {
        return "setFirebaseUIVersion";
    }
}
