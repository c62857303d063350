/*
 * Remote task that asks the core service held by RemoteServiceHolder for the app instance id and
 * passes the callback along with the request; onComplete reports null to that same callback.
 */
package exam.support;

import android.os.RemoteException;

public final class GetAppInstanceIdTask extends TimedRemoteTask {
    public final AppInstanceIdCallback callback;

    public GetAppInstanceIdTask(RemoteServiceHolder remoteServiceHolder, AppInstanceIdCallback callback) {
        super(remoteServiceHolder, true);
        this.service = remoteServiceHolder;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // checkNotNull stops a missing service here, before the remote call is made.
        ClientCoreService coreService = Preconditions2.checkNotNull(RemoteServiceHolder.getService(this.service));
        coreService.getAppInstanceId(this.callback);
    }

    @Override
    public final void onComplete() {
        this.callback.onResult(null);
    }

    public final RemoteServiceHolder service;
}
