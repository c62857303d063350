/*
 * Binder interface of the measurement service, in which every method may throw RemoteException.
 * Most calls carry an UploadPayload along with their data. The variants ending in As take an
 * explicit appId instead of a payload. Lists come back raw, so their element type is not checked
 * at compile time and callers must cast.
 */
package exam.support;

import android.os.Bundle;

import java.util.List;

public interface IMeasurementService extends android.os.IInterface {
    void start(UploadPayload payload) throws android.os.RemoteException;
    void sendConsentSettings(UploadPayload payload) throws android.os.RemoteException;
    void disconnect(UploadPayload payload) throws android.os.RemoteException;
    void send(EventRecord event, UploadPayload payload) throws android.os.RemoteException;
    void register(ConditionalPropertyRecord property) throws android.os.RemoteException;
    void resetData(UploadPayload payload) throws android.os.RemoteException;
    void submit(ConditionalPropertyRecord property, UploadPayload payload) throws android.os.RemoteException;
    void sendRequest(RequestRecord attribute, UploadPayload payload) throws android.os.RemoteException;
    String getToken(UploadPayload payload) throws android.os.RemoteException;
    void store(EventRecord event, String accountToken, String tokenType) throws android.os.RemoteException;
    List getSessions(UploadPayload payload, boolean promptProvidersIfNeeded) throws android.os.RemoteException;
    void sendBundle(Bundle response, UploadPayload payload) throws android.os.RemoteException;
    byte[] getSerialized(EventRecord event, String providerName) throws android.os.RemoteException;
    /**
     * Pairs with getConditionalUserPropertiesAs, which names the app by appId instead of by
     * payload.
     */
    List getConditionalUserProperties(String origin, String name, UploadPayload payload) throws android.os.RemoteException;
    List getUserPropertiesAs(String appId, String origin, String name, boolean includeInternal) throws android.os.RemoteException;
    /**
     * The As form takes the same includeInternal flag but names the app by appId.
     */
    List getUserProperties(String origin, String name, boolean includeInternal, UploadPayload payload) throws android.os.RemoteException;
    List getConditionalUserPropertiesAs(String appId, String origin, String name) throws android.os.RemoteException;
    void notifyEvent(long duration, String accountType, String tokenType, String providerName) throws android.os.RemoteException;
}
