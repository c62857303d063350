package exam.support;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearConditionalUserPropertyTask extends TimedRemoteTask {
    public final RemoteServiceHolder service;
    public final Bundle params;
    public final String name;
    public final String origin;

    public ClearConditionalUserPropertyTask(RemoteServiceHolder paramSdk, String paramString1, String paramString2, Bundle paramBundle) {
        super(paramSdk, true);
        this.service = paramSdk;
        this.name = paramString1;
        this.origin = paramString2;
        this.params = paramBundle;
    }

    @Override
    public final void execute()
            throws RemoteException {
        // Throws if no service is connected; the call may raise RemoteException across the binder.
        Preconditions2.checkNotNull(RemoteServiceHolder.getService(service)).clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
