/*
 * Carries the arguments of one phone-number multi-factor enrollment call as final fields, each set
 * once by the constructor.
 */
package exam.support;

/**
 * The arguments of the startMfaEnrollmentWithPhoneNumber call.
 */
public final class EnrollRequest {
    public final String mfaPendingCredential;
    public final String phoneNumber;
    public final String recaptchaToken;
    /**
     * Kept as a long count of milliseconds; zero or negative values are not rejected here.
     */
    public final long timeoutMillis;
    public final boolean forceSendingFirebaseId;
    public final boolean justGetTestVerificationCodeInstead;
    public final String testVerificationCode;
    public final String instanceId;
    public final boolean operationIsLinking;

    /**
     * Stores every value as given, with no checks: any string may be null and the timeout has no
     * bounds.
     */
    public EnrollRequest(String mfaPendingCredential, String phoneNumber, String recaptchaToken, long timeoutMillis, boolean forceSendingFirebaseId, boolean justGetTestVerificationCodeInstead, String testVerificationCode, String instanceId, boolean operationIsLinking) {
        this.mfaPendingCredential = mfaPendingCredential;
        this.phoneNumber = phoneNumber;
        this.recaptchaToken = recaptchaToken;
        this.timeoutMillis = timeoutMillis;
        this.forceSendingFirebaseId = forceSendingFirebaseId;
        this.justGetTestVerificationCodeInstead = justGetTestVerificationCodeInstead;
        this.testVerificationCode = testVerificationCode;
        this.instanceId = instanceId;
        this.operationIsLinking = operationIsLinking;
    }
}
