/*
 * When executed, sends the package name and callback to the remote service's getMaxUserProperties
 * call, so the service can reply through that callback. On completion, the task itself passes null
 * to the same callback.
 */
package exam.support;

import android.os.RemoteException;

/**
 * Gets the max number of user properties the service can support.
 */
public final class GetUserPropertiesTask extends TimedRemoteTask {
    public final RemoteServiceHolder service;

    public final String packageName;

    public final AppInstanceIdCallback callback;

    public GetUserPropertiesTask(RemoteServiceHolder service, String packageName,
            AppInstanceIdCallback callback) {
        super(service, true);
        this.service = service;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is fetched from the holder each time execute runs, not stored when the task
        // is constructed.
        Preconditions2.checkNotNull(RemoteServiceHolder.getService(service)).getMaxUserProperties(
                this.packageName, this.callback);
    }

    @Override
    public final void onComplete() {
        this.callback.onResult(null);
    }
}
