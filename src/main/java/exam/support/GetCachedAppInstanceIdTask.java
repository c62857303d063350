/*
 * Remote task that asks the core service held by RemoteServiceHolder for the cached app instance
 * id and hands it the callback; onComplete reports null to that same callback.
 */
package exam.support;

import android.os.RemoteException;

public final class GetCachedAppInstanceIdTask extends TimedRemoteTask {
    public final AppInstanceIdCallback callback;

    public GetCachedAppInstanceIdTask(RemoteServiceHolder remoteServiceHolder, AppInstanceIdCallback callback) {
        super(remoteServiceHolder, true);
        this.service = remoteServiceHolder;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // checkNotNull guards against a missing service before the remote call.
        ClientCoreService coreService = Preconditions2.checkNotNull(RemoteServiceHolder.getService(this.service));
        coreService.getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onComplete() {
        this.callback.onResult(null);
    }

    public final RemoteServiceHolder service;
}
