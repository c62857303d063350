/*
 * Remote task that sends a third-party consent bundle to the service in the holder, along with the
 * inherited start time. The service is passed through Preconditions2.checkNotNull before the call.
 */
package exam.support;

import android.os.Bundle;
import android.os.RemoteException;

public final class ConsentThirdPartyTask extends TimedRemoteTask {
	public final RemoteServiceHolder remoteServiceHolder;
	public final Bundle consentBundle;

	@Override
	public final void execute() throws RemoteException {
		Preconditions2
				.checkNotNull(RemoteServiceHolder.getService(remoteServiceHolder))
				.setConsentThirdParty(consentBundle, startTimeMillis);
	}

	public ConsentThirdPartyTask(RemoteServiceHolder remoteServiceHolder, Bundle bundle) {
		super(remoteServiceHolder, true);
		this.remoteServiceHolder = remoteServiceHolder;
		consentBundle = bundle;
	}
}
