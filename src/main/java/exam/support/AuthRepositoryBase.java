/*
 * Runs auth requests on an executor and defines request types that, when sent, end in a failed
 * status. sendRequest creates a RequestSink on the caller's thread, queues the request on the
 * shared executor and returns the sink's task at once, so the caller holds the task while the work
 * may still be waiting. Each nested UnservedRequest subclass only passes a method name and its
 * arguments to one shared constructor. Their common execute sets an EnrollListener over the sink
 * and finishes the request's callback with an API_NOT_CONNECTED status naming that method. The
 * client and executor fields are public and unset here, and both must be assigned before the first
 * send.
 */
package exam.support;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.concurrent.ExecutorService;

/**
 * Base of the auth repository: the client requests go through, the executor they run on, and the
 * requests of the calls the client has no method for.
 */
public abstract class AuthRepositoryBase {
    /**
     * Public and not final, so it can be replaced at any time; a request reads it only when its
     * runnable runs, not when it is submitted.
     */
    public AuthClient client;
    /**
     * Must be assigned before sendRequest is called: with a null executor, sendRequest throws a
     * NullPointerException before any task is returned.
     */
    public ExecutorService executor;

    /** Runs the request on the executor; its task completes when the service answers. */
    public final Task sendRequest(final ApiRequest request) {
        // Created before the request is queued and shared with the runnable, so the returned task
        // exists even if the executor has not started the request yet.
        final RequestSink sink = new RequestSink();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on an executor thread and passes the client held at that moment, so a
                // client swapped in after submission is the one this request sees.
                request.execute(sink, client);
            }
        });
        // Returns without waiting; whether the request has already run depends on the executor,
        // and the task's outcome is whatever execute reports to the sink.
        return sink.getTask();
    }

    /** The phone number a verification is started for. */
    public static final class PhoneVerificationParams {
        private final String phoneNumber;

        public PhoneVerificationParams(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    /**
     * A request that the service client has no call for: it holds the arguments it was built with
     * and, when sent, fails with a status naming its method.
     */
    public abstract static class UnservedRequest extends ApiRequest {
        /**
         * Also used as the text of the failure status. Requests that share a name, such as the
         * four built with "signInWithAnyCredential" or the two built with "unlinkProvider", fail
         * with identical messages and differ only in their arguments.
         */
        public final String methodName;
        /**
         * Holds the constructor arguments in order. The no-argument requests get an empty array,
         * and primitive values such as the long timeout and booleans of PhoneMfaVerifyRequest
         * arrive boxed.
         */
        public final Object[] arguments;

        /**
         * Package-private, so new unserved request types can only be declared inside this package.
         */
        UnservedRequest(String methodName, Object... arguments) {
            super(0);
            this.methodName = methodName;
            this.arguments = arguments;
        }

        @Override
        public final void execute(RequestSink sink, AuthClient client) {
            // The listener, built from this request and the sink, is set first. The callback is
            // then finished with API_NOT_CONNECTED and a message such as "getProvidersForEmail is
            // not served". The client argument is never read.
            this.listener = new EnrollListener(this, sink);
            clientCallback.finishWithStatus(new Status(CommonStatusCodes.API_NOT_CONNECTED, methodName + " is not served"));
        }

        @Override
        public final void deliverResult() {
            // Whatever arguments the request was built with, the result it delivers is null.
            setResult(null);
        }

        @Override
        public final String getMethodName() {
            // Returns the stored name unchanged, so SendActionEmailRequest reports whatever name
            // its caller chose.
            return methodName;
        }
    }

    /**
     * Stores the email as its one argument; an empty or null email is stored as given, since
     * nothing here checks it.
     */
    public static final class FetchProvidersRequest extends UnservedRequest {
        public FetchProvidersRequest(String email) {
            super("getProvidersForEmail", email);
        }
    }

    public static final class EmailLinkRequest extends UnservedRequest {
        public EmailLinkRequest(EmailAuthCredential credential) {
            super("linkWithEmailCredential", credential);
        }
    }

    public static final class EmailSignInRequest extends UnservedRequest {
        public EmailSignInRequest(String email, String password) {
            super("signInWithEmail", email, password);
        }
    }

    /**
     * All nine values are kept in constructor order, starting with the factor info and ending with
     * the forTesting flag.
     */
    public static final class PhoneMfaVerifyRequest extends UnservedRequest {
        public PhoneMfaVerifyRequest(PhoneMultiFactorInfo multiFactorInfo, String multiFactorSession, String tenantId, long autoRetrievalTimeOutMs, boolean forceResend, boolean isMfaEnrollmentFlow, String recaptchaToken, String playIntegrityToken, boolean forTesting) {
            super("startPhoneMfaVerification", multiFactorInfo, multiFactorSession, tenantId, autoRetrievalTimeOutMs, forceResend, isMfaEnrollmentFlow, recaptchaToken, playIntegrityToken, forTesting);
        }
    }

    public static final class PhoneLinkRequest extends UnservedRequest {
        public PhoneLinkRequest(PhoneAuthCredential credential) {
            super("linkWithPhoneCredential", credential);
        }
    }

    public static final class ProfileUpdateRequest extends UnservedRequest {
        public ProfileUpdateRequest(UserProfileChangeRequest request) {
            super("updateProfile", request);
        }
    }

    public static final class EmailPasswordUpdateRequest extends UnservedRequest {
        public EmailPasswordUpdateRequest(String email, String password, String tenantId) {
            super("updateEmailAndPassword", email, password, tenantId);
        }
    }

    public static final class EmailVerifyRequest extends UnservedRequest {
        public EmailVerifyRequest(String token) {
            super("verifyEmailToken", token);
        }
    }

    public static final class ReloadUserRequest extends UnservedRequest {
        public ReloadUserRequest(String idToken, String refreshToken) {
            super("reloadUserByToken", idToken, refreshToken);
        }
    }

    /**
     * This and the three classes below all use "signInWithAnyCredential". Only the credential type
     * stored in arguments tells them apart once sent.
     */
    public static final class EmailCredentialLinkRequest extends UnservedRequest {
        public EmailCredentialLinkRequest(EmailAuthCredential credential) {
            super("signInWithAnyCredential", credential);
        }
    }

    public static final class EmailLinkSignInRequest extends UnservedRequest {
        public EmailLinkSignInRequest(EmailAuthCredential credential) {
            super("signInWithAnyCredential", credential);
        }
    }

    public static final class PhoneCredentialLinkRequest extends UnservedRequest {
        public PhoneCredentialLinkRequest(PhoneAuthCredential credential) {
            super("signInWithAnyCredential", credential);
        }
    }

    public static final class GenericCredentialRequest extends UnservedRequest {
        public GenericCredentialRequest(AuthCredential credential) {
            super("signInWithAnyCredential", credential);
        }
    }

    public static final class ApplyActionCodeRequest extends UnservedRequest {
        public ApplyActionCodeRequest(String actionCode, String tenantId) {
            super("applyActionCode", actionCode, tenantId);
        }
    }

    public static final class ReauthenticateCredentialRequest extends UnservedRequest {
        public ReauthenticateCredentialRequest(AuthCredential credential, String tenantId) {
            super("reauthenticateWithCredential", credential, tenantId);
        }
    }

    public static final class EmailCredentialCreateRequest extends UnservedRequest {
        public EmailCredentialCreateRequest(EmailAuthCredential credential) {
            super("createUserWithEmailCredential", credential);
        }
    }

    /**
     * Stores no provider, while UnlinkProviderRequest stores one under the same method name, so
     * its arguments array is empty.
     */
    public static final class UnlinkEmailRequest extends UnservedRequest {
        public UnlinkEmailRequest() {
            super("unlinkProvider");
        }
    }

    public static final class UnlinkProviderRequest extends UnservedRequest {
        public UnlinkProviderRequest(String provider) {
            super("unlinkProvider", provider);
        }
    }

    public static final class CreateUserRequest extends UnservedRequest {
        public CreateUserRequest(String email, String password, String tenantId) {
            super("createUserWithEmailAndPassword", email, password, tenantId);
        }
    }

    /**
     * The last constructor parameter becomes the method name and status text and is not stored
     * among the arguments. The arguments are email, settings and tenantId, in that order.
     */
    public static final class SendActionEmailRequest extends UnservedRequest {
        public SendActionEmailRequest(String email, ActionCodeSettings settings, String tenantId, String methodName) {
            super(methodName, email, settings, tenantId);
        }
    }

    public static final class VerifyResetCodeRequest extends UnservedRequest {
        public VerifyResetCodeRequest(String code, String newPassword) {
            super("verifyPasswordResetCode", code, newPassword);
        }
    }

    public static final class PhoneReauthRequest extends UnservedRequest {
        public PhoneReauthRequest(PhoneAuthCredential credential, String newPhoneNumber) {
            super("updatePhoneCredential", credential, newPhoneNumber);
        }
    }

    public static final class CustomTokenVerifyRequest extends UnservedRequest {
        public CustomTokenVerifyRequest(String token, String tenantId, String recaptchaVerifier) {
            super("verifyCustomToken", token, tenantId, recaptchaVerifier);
        }
    }

    public static final class PhoneSignInRequest extends UnservedRequest {
        public PhoneSignInRequest(PhoneAuthCredential credential, String tenantId) {
            super("signInWithPhoneCredential", credential, tenantId);
        }
    }

    public static final class LinkCredentialRequest extends UnservedRequest {
        public LinkCredentialRequest(AuthCredential credential, String tenantId) {
            super("linkWithProviderCredential", credential, tenantId);
        }
    }

    public static final class ReauthEmailRequest extends UnservedRequest {
        public ReauthEmailRequest(EmailAuthCredential credential) {
            super("reauthenticateWithEmail", credential);
        }
    }

    public static final class ReauthTokenRequest extends UnservedRequest {
        public ReauthTokenRequest(String requestUri) {
            super("reauthenticateWithToken", requestUri);
        }
    }

    /**
     * Like DeleteUserRequest, it carries no arguments, so its arguments array is empty.
     */
    public static final class GetTokenRequest extends UnservedRequest {
        public GetTokenRequest() {
            super("getCurrentUserToken");
        }
    }

    public static final class EmailLinkVerifyRequest extends UnservedRequest {
        public EmailLinkVerifyRequest(String email, String emailLink, String tenantId) {
            super("verifyEmailLink", email, emailLink, tenantId);
        }
    }

    public static final class DeleteUserRequest extends UnservedRequest {
        public DeleteUserRequest() {
            super("deleteUser");
        }
    }

    public static final class ResetPasswordRequest extends UnservedRequest {
        public ResetPasswordRequest(String code, String newPassword) {
            super("resetPassword", code, newPassword);
        }
    }

    public static final class OAuthSignInRequest extends UnservedRequest {
        public OAuthSignInRequest(String providerId, String requestUri, String tenantId) {
            super("signInWithOAuthCredential", providerId, requestUri, tenantId);
        }
    }

    public static final class MfaEnrollRequest extends UnservedRequest {
        public MfaEnrollRequest(PhoneMultiFactorAssertion multiFactorAssertion, String idToken, String displayName) {
            super("enrollPhoneMfa", multiFactorAssertion, idToken, displayName);
        }
    }

    public static final class PhoneVerifyStartRequest extends UnservedRequest {
        public PhoneVerifyStartRequest(PhoneVerificationParams params) {
            super("startPhoneVerification", params);
        }
    }

    public static final class SendEmailSettingsRequest extends UnservedRequest {
        public SendEmailSettingsRequest(String email, ActionCodeSettings settings) {
            super("sendEmailVerificationWithSettings", email, settings);
        }
    }

    public static final class PhoneReauthFlowRequest extends UnservedRequest {
        public PhoneReauthFlowRequest(PhoneAuthCredential credential, String newPhoneNumber) {
            super("reauthenticateWithPhoneCredential", credential, newPhoneNumber);
        }
    }

    public static final class ApplyResetRequest extends UnservedRequest {
        public ApplyResetRequest(String code, String newPassword) {
            super("applyPasswordReset", code, newPassword);
        }
    }
}
