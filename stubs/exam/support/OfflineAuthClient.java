/*
 * Every request is answered at once, on the caller's thread, with API_NOT_CONNECTED and a message
 * naming the refused call, so no sign-in, email change or enrollment ever succeeds.
 */
package exam.support;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;

/**
 * Stands in for the Firebase Auth service (not served): no account service is reached, so every
 * call is answered with a status naming it as not served.
 */
public final class OfflineAuthClient implements AuthClient {
    public final FirebaseApp firebaseApp;

    public OfflineAuthClient(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    private static void refuse(String method, ApiRequest.ApiCallback callback) {
        callback.finishWithStatus(new Status(CommonStatusCodes.API_NOT_CONNECTED, method + " is not served"));
    }

    @Override
    public void sendRequest(PasswordResetData request, ApiRequest.ApiCallback callback) {
        refuse("confirmPasswordReset", callback);
    }

    @Override
    public void setFirebaseUIVersion(SetFirebaseUiVersionAidlRequest version, ApiRequest.ApiCallback callback) {
        refuse("setFirebaseUIVersion", callback);
    }

    @Override
    public void enroll(EnrollRequest request, ApiRequest.ApiCallback callback) {
        refuse("startMfaEnrollmentWithPhoneNumber", callback);
    }

    @Override
    public void verifyBeforeUpdateEmail(VerifyEmailRequest request, ApiRequest.ApiCallback callback) {
        refuse("verifyBeforeUpdateEmail", callback);
    }

    @Override
    public void updateEmail(UpdateEmailRequest request, ApiRequest.ApiCallback callback) {
        refuse("updateEmail", callback);
    }

    @Override
    public void sendRequest(CredentialRequest request, ApiRequest.ApiCallback callback) {
        refuse("signInWithCredential", callback);
    }

    @Override
    public void finalizeMfa(PhoneCredential request, ApiRequest.ApiCallback callback) {
        refuse("finalizeMfaSignIn", callback);
    }
}
