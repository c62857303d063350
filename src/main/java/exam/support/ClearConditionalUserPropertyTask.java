/*
 * Task that, when executed, asks the remote service to clear the conditional user property given
 * by name and origin, passing along the params bundle.
 */
package exam.support;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearConditionalUserPropertyTask extends TimedRemoteTask {
    public final RemoteServiceHolder service;
    public final Bundle params;
    public final String name;
    public final String origin;

    public ClearConditionalUserPropertyTask(RemoteServiceHolder service, String name, String origin, Bundle params) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public final void execute()
            throws RemoteException {
        // The service is fetched from the holder at execute time, not at construction, so the task
        // uses the connection present when it runs.
        Preconditions2.checkNotNull(RemoteServiceHolder.getService(service)).clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
