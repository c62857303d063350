/*
 * Lists the requests the auth service handles, each paired with the ApiRequest callback that
 * receives the answer. sendRequest is overloaded, once for password-reset data and once for
 * credential requests.
 */
package exam.support;

/**
 * The auth service the {@link ApiRequest}s call; each call answers through the request's callback.
 */
public interface AuthClient {
    void sendRequest(PasswordResetData request, ApiRequest.ApiCallback callback);

    void setFirebaseUIVersion(SetFirebaseUiVersionAidlRequest version, ApiRequest.ApiCallback callback);

    void enroll(EnrollRequest request, ApiRequest.ApiCallback callback);

    void verifyBeforeUpdateEmail(VerifyEmailRequest request, ApiRequest.ApiCallback callback);

    void updateEmail(UpdateEmailRequest request, ApiRequest.ApiCallback callback);

    void sendRequest(CredentialRequest request, ApiRequest.ApiCallback callback);

    void finalizeMfa(PhoneCredential request, ApiRequest.ApiCallback callback);
}
