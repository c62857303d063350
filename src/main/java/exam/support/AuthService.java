package exam.support;

import android.os.Bundle;

import java.util.List;

public interface AuthService extends android.os.IInterface {
    void start(UploadPayload payload) throws android.os.RemoteException;
    void ping(UploadPayload payload) throws android.os.RemoteException;
    void disconnect(UploadPayload payload) throws android.os.RemoteException;
    void send(EventRecord event, UploadPayload payload) throws android.os.RemoteException;
    void register(ConditionalPropertyRecord property) throws android.os.RemoteException;
    void unregister(UploadPayload payload) throws android.os.RemoteException;
    void submit(ConditionalPropertyRecord property, UploadPayload payload) throws android.os.RemoteException;
    void sendRequest(RequestRecord attribute, UploadPayload payload) throws android.os.RemoteException;
    String getToken(UploadPayload payload) throws android.os.RemoteException;
    void store(EventRecord event, String accountToken, String tokenType) throws android.os.RemoteException;
    List getSessions(UploadPayload payload, boolean promptProvidersIfNeeded) throws android.os.RemoteException;
    void sendBundle(Bundle response, UploadPayload payload) throws android.os.RemoteException;
    byte[] getSerialized(EventRecord event, String providerName) throws android.os.RemoteException;
    List queryItems(String packageName, String accountType, UploadPayload payload) throws android.os.RemoteException;
    List queryByName(String packageName, String accountType, String providerName, boolean promptProvidersIfNeeded) throws android.os.RemoteException;
    List fetchList(String packageName, String accountType, boolean credentialsOnly, UploadPayload payload) throws android.os.RemoteException;
    List listAccounts(String packageName, String accountType, String tokenType) throws android.os.RemoteException;
    void notifyEvent(long duration, String accountType, String tokenType, String providerName) throws android.os.RemoteException;
}
