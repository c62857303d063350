package exam.support;

import com.google.android.gms.common.api.internal.RemoteCall;

/** The call of a {@link SignOutTask} on the connected client: the service starts listening, and the task completes. */
public final class SignOutCall implements RemoteCall<Api.Client, RequestSink<Object>> {
    public final SignOutTask owner;

    public SignOutCall(SignOutTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Api.Client client, RequestSink<Object> sink) {
        // The task completes at once with a null result, and the client is never called.
        sink.setResult(null);
    }
}
