package exam.support;

import android.os.Bundle;

import java.util.List;

public interface AuthService extends android.os.IInterface {
    void start(UploadPayload cfgchEle) throws android.os.RemoteException;
    void ping(UploadPayload cfgchEle) throws android.os.RemoteException;
    void disconnect(UploadPayload cfgchEle) throws android.os.RemoteException;
    void send(EventRecord msg, UploadPayload cfgchEle) throws android.os.RemoteException;
    void register(ConditionalPropertyRecord cfg) throws android.os.RemoteException;
    void unregister(UploadPayload cfgchEle) throws android.os.RemoteException;
    void submit(ConditionalPropertyRecord cfg, UploadPayload cfgchEle) throws android.os.RemoteException;
    void sendRequest(RequestRecord msg, UploadPayload cfgchEle) throws android.os.RemoteException;
    String getToken(UploadPayload cfgchEle) throws android.os.RemoteException;
    void store(EventRecord account, String accountToken, String tokenType) throws android.os.RemoteException;
    List getSessions(UploadPayload cfgchEle, boolean promptProvidersIfNeeded) throws android.os.RemoteException;
    void sendBundle(Bundle response, UploadPayload callback) throws android.os.RemoteException;
    byte[] getSerialized(EventRecord account, String providerName) throws android.os.RemoteException;
    List queryItems(String packageName, String accountType, UploadPayload callback) throws android.os.RemoteException;
    List queryByName(String packageName, String accountType, String providerName, boolean promptProvidersIfNeeded) throws android.os.RemoteException;
    List fetchList(String packageName, String accountType, boolean credentialsOnly, UploadPayload callback) throws android.os.RemoteException;
    List listAccounts(String packageName, String accountType, String tokenType) throws android.os.RemoteException;
    void notifyEvent(long duration, String accountType, String tokenType, String providerName) throws android.os.RemoteException;
}
