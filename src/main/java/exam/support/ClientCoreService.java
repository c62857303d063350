package exam.support;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote measurement service as the client calls it. */
public interface ClientCoreService {
    void setConsentThirdParty(Bundle consent, long timestampMillis) throws RemoteException;

    void getAppInstanceId(AppInstanceIdCallback callback) throws RemoteException;

    void getCachedAppInstanceId(AppInstanceIdCallback callback) throws RemoteException;

    void getGmpAppId(AppInstanceIdCallback callback) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;
}
