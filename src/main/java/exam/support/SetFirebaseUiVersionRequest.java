/*
 * Packs a version string into a request that, when executed, attaches an EnrollListener bound to
 * the sink and passes the version to the auth client's setFirebaseUIVersion. Completion reports a
 * null result.
 */
package exam.support;

public final class SetFirebaseUiVersionRequest extends ApiRequest {

    public final SetFirebaseUiVersionAidlRequest version;

    public SetFirebaseUiVersionRequest(String version) {
        super(9);
        this.version = new SetFirebaseUiVersionAidlRequest(version);
    }

    @Override
    public final void execute(RequestSink sink, final AuthClient authClient) {
        this.listener
                = new EnrollListener(this, sink);
        authClient.setFirebaseUIVersion(this.version, this.clientCallback);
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
