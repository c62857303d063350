package exam.support;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * A call for one API, queued on the client connection of its key and run once the client is connected.
 */
public abstract class ApiCall<O extends Api.Options> {
    public final int type;
    /**
     * Not final: it is set after construction and is null until then.
     */
    public ApiKey<O> apiKey;

    public ApiCall(int type) {
        this.type = type;
    }

    public ApiKey<O> getApiKey() {
        return apiKey;
    }

    /**
     * DeadObjectException signals that the remote process died while the call ran.
     */
    public abstract void doExecute(ClientConnection<?> clientConnection) throws DeadObjectException;

    public abstract boolean isApplicable(ClientConnection<?> clientConnection);

    public abstract void failWithStatus(Status status);

    public abstract Feature[] getFeatures(ClientConnection<?> clientConnection);

    public abstract void failWith(Exception exc);

    public abstract void notifyClient(CallTracker callTracker, boolean requiresSignIn);
}
