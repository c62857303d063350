/*
 * Lists the calls a client makes on the remote measurement service. Any of them can throw
 * RemoteException. Every method returns void, so the answers to the get calls come back through an
 * AppInstanceIdCallback instead.
 */
package exam.support;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote measurement service as the client calls it. */
public interface ClientCoreService {
    /**
     * Sends third-party consent as a Bundle together with a timestamp in milliseconds.
     */
    void setConsentThirdParty(Bundle consent, long timestampMillis) throws RemoteException;

    void getAppInstanceId(AppInstanceIdCallback callback) throws RemoteException;

    void getCachedAppInstanceId(AppInstanceIdCallback callback) throws RemoteException;

    void getGmpAppId(AppInstanceIdCallback callback) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    /**
     * The context arrives wrapped as an IObjectWrapper, together with the initialization
     * parameters and a timestamp.
     */
    void initialize(com.google.android.gms.dynamic.IObjectWrapper context, InitializationParams params, long timestamp)
            throws RemoteException;

    void getMaxUserProperties(String origin, AppInstanceIdCallback callback) throws RemoteException;

    void logEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, Object value, boolean trusted, long timestamp) throws RemoteException;

    void setDefaultEventParameters(Bundle params) throws RemoteException;

    void setDataCollectionEnabled(boolean enabled) throws RemoteException;

    void getConditionalUserProperties(String origin, String name, AppInstanceIdCallback callback) throws RemoteException;

    void getUserProperties(String origin, String name, boolean includeInternal, AppInstanceIdCallback callback)
            throws RemoteException;
}
