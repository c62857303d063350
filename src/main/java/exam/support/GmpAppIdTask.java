/*
 * Asks a remote measurement service for the app ID on behalf of a callback. execute takes the
 * bound service from its holder, passes it through a not-null check and hands the callback to it.
 * onComplete answers the callback with null.
 */
package exam.support;

import android.os.RemoteException;

public final class GmpAppIdTask extends TimedRemoteTask {
    public final RemoteServiceHolder measurementService;
    public final AppInstanceIdCallback callback;

    public GmpAppIdTask(RemoteServiceHolder serviceHolder, AppInstanceIdCallback appInstanceIdCallback) {
        super(serviceHolder, true);
        this.measurementService = serviceHolder;
        this.callback = appInstanceIdCallback;
    }

    @Override
    public final void execute() throws RemoteException {
        Preconditions2.checkNotNull(RemoteServiceHolder.getService(this.measurementService)).getGmpAppId(this.callback);
    }

    @Override
    public final void onComplete() {
        this.callback.onResult(null);
    }
}
