/*
 * Request task that starts second-factor enrollment with a phone number. The constructor validates
 * the pending credential and the number, then packs all options into one request. execute wires a
 * listener to the sink and sends that request through the client.
 */
package exam.support;

import com.google.firebase.auth.internal.zzag;

public final class PhoneMfaEnrollTask extends ApiRequest {

    public final EnrollRequest request;

    public PhoneMfaEnrollTask(zzag mfaPendingCredential, String phoneNumber, String recaptchaToken, long timeoutMillis, boolean forceSendingFirebaseId, boolean justGetTestVerificationCodeInstead, String testVerificationCode, String instanceId, boolean operationIsLinking) {
        super(8);
        Preconditions2.checkNotNull(mfaPendingCredential);
        Preconditions2.checkNotEmpty(phoneNumber);
        // The credential's string form must also be non-empty, so a credential with an empty value
        // fails here.
        String mfaPendingCredentialString = Preconditions2.checkNotEmpty(mfaPendingCredential.zzc());
        this.request = new EnrollRequest(mfaPendingCredentialString, phoneNumber, recaptchaToken, timeoutMillis, forceSendingFirebaseId, justGetTestVerificationCodeInstead, testVerificationCode, instanceId, operationIsLinking);
    }

    @Override
    public final void execute(RequestSink sink, AuthClient client) {
        // The listener is assigned before enroll is called, which pairs this task with the sink
        // for the result.
        this.listener = new EnrollListener(this, sink);
        client.enroll(this.request, this.clientCallback);
    }

    @Override
    public final void deliverResult() {
    }

    @Override
    public final String getMethodName() {
        return "startMfaEnrollmentWithPhoneNumber";
    }
}
