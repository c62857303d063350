/*
 * Wraps an API method so it can be queued and run as an ApiCall: doExecute runs it against the
 * connection's client, and both failure paths end as a failed result on that method. It claims no
 * features and reports itself as not applicable. notifyClient registers the method with the call
 * tracker until it finishes.
 */
package exam.support;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Runs an API method against the connected client; failures become the method's failed result.
 */
public final class CallbackOperation<A extends BaseImplementation.ApiMethodImpl<? extends Result, Api.AnyClient>> extends ApiCall<Api.Options> {
    public final A method;

    public CallbackOperation(int type, A method) {
        // The type goes to ApiCall unchanged.
        super(type);
        this.method = method;
    }

    @Override
    public final void doExecute(ClientConnection<?> clientConnection) throws DeadObjectException {
        method.run(clientConnection.getClient());
    }

    @Override
    public final boolean isApplicable(ClientConnection<?> clientConnection) {
        return false;
    }

    @Override
    public final void failWithStatus(Status status) {
        method.setFailedResult(status);
    }

    @Override
    public final Feature[] getFeatures(ClientConnection<?> clientConnection) {
        return null;
    }

    @Override
    public final void failWith(Exception exc) {
        // An exception becomes status code 10 with the message "SimpleName: message", for example
        // "IllegalStateException: closed"; a null message shows as "null".
        String name = exc.getClass().getSimpleName();
        String message = exc.getLocalizedMessage();
        method.setFailedResult(new Status(10, name + ": " + message));
    }

    @Override
    public final void notifyClient(CallTracker callTracker, boolean requiresSignIn) {
        callTracker.notify(method, requiresSignIn);
    }
}
