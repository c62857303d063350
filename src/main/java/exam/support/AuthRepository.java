/*
 * Exposes the authentication operations as methods that each build one ApiRequest subclass, attach
 * the FirebaseApp, the FirebaseUser and listeners where that operation needs them, and pass it to
 * the inherited sendRequest, returning its Task. Most calls that carry a user set one zbk-style
 * listener as both result listener and token listener, while most sign-in and account-creation
 * calls take a zzg listener and attach no user. Phone-credential operations call
 * VerificationCache.clearAll() before building their request, and the three phone verification
 * starters register callbacks through resend before sending. Two operations,
 * signInWithAnyCredential and unlinkProvider, can fail early with a Task built from an error
 * Status and send nothing.
 */
package exam.support;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseError;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzan;
import com.google.firebase.auth.internal.zzba;
import com.google.firebase.auth.internal.zzbk;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.auth.internal.zzt;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.internal.zzz;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Declares no fields of its own: the client and executor set in the constructor are inherited, and
 * every request built here is dispatched through the inherited sendRequest.
 */
public final class AuthRepository extends AuthRepositoryBase {

  /**
   * Builds the OfflineAuthClient for the given app and a cached thread pool, which creates threads
   * on demand and reuses idle ones; both are stored before any method here can send a request.
   */
  public AuthRepository(FirebaseApp firebaseApp) {
    this.client = new OfflineAuthClient(firebaseApp);
    this.executor = Executors.newCachedThreadPool();
  }

  /**
   * Converts a backend UserAccountInfo into a zzx for the app. The zzt list always starts with an
   * entry built from the account itself under "firebase", followed by one entry per provider
   * record; e.g. an account with two provider records yields three entries, and null or empty
   * provider data yields only the first. Timestamps, the new-user flag, the provider credential
   * and the multi-factor infos are then copied onto the result.
   */
  public static zzx buildUserContext(FirebaseApp app, UserAccountInfo user) {
    Preconditions2.checkNotNull(app);
    Preconditions2.checkNotNull(user);
    List<zzt> userInfos = new ArrayList();
    userInfos.add(new zzt(user, "firebase"));
    final List providerData = user.getProviderUserInfo();
        // A null provider list is treated like an empty one, so an account without provider
        // records still produces a one-entry list.
        if (providerData != null && !providerData.isEmpty()) {
      for (int i = 0; i < providerData.size(); i++) {
        userInfos.add(new zzt((ProviderUserInfo) providerData.get(i)));
      }
    }

    zzx userContext = new zzx(app, userInfos);
    // zzz takes the last-sign-in timestamp first and the creation timestamp second; swapping the
    // arguments would swap the two values on the result.
    userContext.zzr(new zzz(user.getLastSignInTimestamp(), user.getCreationTimestamp()));
    userContext.zzq(user.isNewUser());
    userContext.zzp(user.getProviderCredential());
    userContext.zzi(zzba.zzb(user.getMultiFactorInfos()));
    return userContext;
  }

  /**
   * Attaches no user and no token listener: the request carries only the email, the app and the
   * zzg listener.
   */
  public final Task getProvidersForEmail(
      FirebaseApp app, zzg listener, String email) {
    ApiRequest request = new FetchProvidersRequest(email);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  /**
   * The zzbk listener is registered twice, as result listener and token listener; every method
   * here that takes a zzbk listener follows this same wiring.
   */
  public final Task linkWithEmailCredential(
      FirebaseApp app, FirebaseUser user, EmailAuthCredential credential, zzbk listener) {
    ApiRequest request = new EmailLinkRequest(credential);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  /**
   * Attaches no user and runs no provider or credential-type checks, unlike
   * signInWithAnyCredential.
   */
  public final Task signInWithCredentialAndToken(
      FirebaseApp app, AuthCredential credential, String tenantId, zzg listener) {
    ApiRequest request = new SignInWithCredentialOperation(credential, tenantId);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  public final Task updateEmail(
      FirebaseApp app, FirebaseUser user, String newEmail, zzbk listener) {
    ApiRequest request = new UpdateEmailTask(newEmail);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task signInWithEmail(
      FirebaseApp app, String email, String password, zzg listener) {
    ApiRequest request = new EmailSignInRequest(email, password);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  /**
   * Starts verification for an existing phone second factor. The session's zzd() value goes
   * through Preconditions2.checkNotEmpty before the request is built, and resend is keyed by the
   * factor's uid rather than by a phone number, unlike the other two verification starters.
   */
  public final Task startPhoneMfaVerification(
      zzag multiFactorSession,
      PhoneMultiFactorInfo multiFactorInfo,
      String tenantId,
      long autoRetrievalTimeOutMs,
      boolean forceResend,
      boolean isMfaEnrollmentFlow,
      String recaptchaToken,
      String playIntegrityToken,
      boolean forTesting,
      PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
      Executor executor,
      Activity activity) {
    ApiRequest request =
        new PhoneMfaVerifyRequest(
            multiFactorInfo,
            Preconditions2.checkNotEmpty(multiFactorSession.zzd()),
            tenantId,
            autoRetrievalTimeOutMs,
            forceResend,
            isMfaEnrollmentFlow,
            recaptchaToken,
            playIntegrityToken,
            forTesting);
    // Callbacks, activity and executor are handed to the request before sendRequest, so they are
    // in place before the request is dispatched.
    request.resend(callbacks, activity, executor, multiFactorInfo.getUid());
    return sendRequest(request);
  }

  public final Task linkWithPhoneCredential(
      FirebaseApp app, FirebaseUser user, PhoneAuthCredential credential, zzbk listener) {
    // Every phone-credential sign-in, link, update, reauthentication and MFA enroll or finalize
    // call here clears VerificationCache first; the verification starters do not.
    VerificationCache.clearAll();
    ApiRequest request = new PhoneLinkRequest(credential);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task updateProfile(
      FirebaseApp app,
      FirebaseUser user,
      UserProfileChangeRequest request,
      zzbk listener) {
    // The caller's UserProfileChangeRequest is wrapped directly; the local is named apiRequest
    // because the parameter already uses the name request.
    ApiRequest apiRequest = new ProfileUpdateRequest(request);
    apiRequest.setApp(app);
    apiRequest.setUser(user);
    apiRequest.setListener(listener);
    apiRequest.setTokenListener(listener);
    return sendRequest(apiRequest);
  }

  /**
   * Sends with no app, user or listener attached; the token, email and settings are the only
   * context carried.
   */
  public final Task verifyBeforeUpdateEmail(
      String token, String email, ActionCodeSettings settings) {
    // zzg is called on the caller's own ActionCodeSettings with a per-operation integer (1, 6 and
    // 7 across the send and verify methods here) before the request is built, so an instance
    // shared between these operations sees each call.
    settings.zzg(7);
    return sendRequest(new VerifyBeforeUpdateEmailTask(token, email, settings));
  }

  public final Task updateEmailAndPassword(
      FirebaseApp app,
      FirebaseUser user,
      String email,
      String password,
      String tenantId,
      zzbk listener) {
    ApiRequest request = new EmailPasswordUpdateRequest(email, password, tenantId);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task verifyEmailToken(
      FirebaseApp app, FirebaseUser user, String token, zzbk listener) {
    ApiRequest request = new EmailVerifyRequest(token);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task reloadUserByToken(
      FirebaseApp app, FirebaseUser user, String refreshToken, zzbk listener) {
    // The request is built from user.zzf() as well as attaching the user, so user must be non-null
    // before the constructor runs.
    ApiRequest request = new ReloadUserRequest(user.zzf(), refreshToken);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  /**
   * Sends a user-bound request for a credential. All four arguments pass
   * Preconditions2.checkNotNull first, credentials whose provider already appears in the user's
   * zzg() list are rejected, and the request class is then chosen by credential type: email,
   * phone, or anything else.
   */
  public final Task signInWithAnyCredential(
      FirebaseApp app, FirebaseUser user, AuthCredential credential, zzbk listener) {
    Preconditions2.checkNotNull(app);
    Preconditions2.checkNotNull(credential);
    Preconditions2.checkNotNull(user);
    Preconditions2.checkNotNull(listener);
    final List providers = user.zzg();
    // Returns a failed Task built from ERROR_PROVIDER_ALREADY_LINKED without sending anything,
    // e.g. when zzg() holds the same string that credential.getProvider() returns; a null list
    // skips the check.
    if (providers != null && providers.contains(credential.getProvider())) {
      return Tasks.forException(ErrorFactory.fromStatus(new Status(FirebaseError.ERROR_PROVIDER_ALREADY_LINKED)));
    }

    if (credential instanceof EmailAuthCredential) {
      EmailAuthCredential emailCredential = (EmailAuthCredential) credential;
      // emailCredential.zzg() selects the request: false builds EmailCredentialLinkRequest and
      // true builds EmailLinkSignInRequest, with identical app, user and listener wiring.
      if (!emailCredential.zzg()) {
        ApiRequest createRequest = new EmailCredentialLinkRequest(emailCredential);
        createRequest.setApp(app);
        createRequest.setUser(user);
        createRequest.setListener(listener);
        createRequest.setTokenListener(listener);
        return sendRequest(createRequest);
      } else {
        ApiRequest emailAuthRequest = new EmailLinkSignInRequest(emailCredential);
        emailAuthRequest.setApp(app);
        emailAuthRequest.setUser(user);
        emailAuthRequest.setListener(listener);
        emailAuthRequest.setTokenListener(listener);
        return sendRequest(emailAuthRequest);
      }
    }

    // Phone credentials clear VerificationCache before building their request, as the dedicated
    // phone methods do.
    if (credential instanceof PhoneAuthCredential) {
      PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
      VerificationCache.clearAll();
      ApiRequest phoneRequest = new PhoneCredentialLinkRequest(phoneCredential);
      phoneRequest.setApp(app);
      phoneRequest.setUser(user);
      phoneRequest.setListener(listener);
      phoneRequest.setTokenListener(listener);
      return sendRequest(phoneRequest);
    }

    Preconditions2.checkNotNull(app);
    Preconditions2.checkNotNull(credential);
    Preconditions2.checkNotNull(user);
    Preconditions2.checkNotNull(listener);
    // Any credential that is neither email nor phone falls through to GenericCredentialRequest.
    ApiRequest genericRequest = new GenericCredentialRequest(credential);
    genericRequest.setApp(app);
    genericRequest.setUser(user);
    genericRequest.setListener(listener);
    genericRequest.setTokenListener(listener);
    return sendRequest(genericRequest);
  }

  public final Task applyActionCode(
      FirebaseApp app, String actionCode, String tenantId) {
    ApiRequest request = new ApplyActionCodeRequest(actionCode, tenantId);
    request.setApp(app);
    return sendRequest(request);
  }

  public final Task reauthenticateWithCredential(
      FirebaseApp app,
      FirebaseUser user,
      AuthCredential credential,
      String tenantId,
      zzbk listener) {
    ApiRequest request = new ReauthenticateCredentialRequest(credential, tenantId);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task createUserWithEmailCredential(
      FirebaseApp app, EmailAuthCredential credential, zzg listener) {
    ApiRequest request = new EmailCredentialCreateRequest(credential);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  /**
   * Sends an unlink request for one provider after checks. It fails without sending when the
   * user's zzg() list exists and lacks the provider, or when the user is anonymous, returning
   * ERROR_NO_SUCH_PROVIDER with the provider string as the status message.
   */
  public final Task unlinkProvider(
      FirebaseApp app, FirebaseUser user, String provider, zzbk listener) {
    Preconditions2.checkNotNull(app);
    Preconditions2.checkNotEmpty(provider);
    Preconditions2.checkNotNull(user);
    Preconditions2.checkNotNull(listener);
    final List providers = user.zzg();
    // A null provider list only blocks anonymous users: a non-anonymous user whose zzg() returns
    // null goes on to the switch.
    if ((providers != null && !providers.contains(provider))
        || user.isAnonymous()) {
      return Tasks.forException(ErrorFactory.fromStatus(new Status(FirebaseError.ERROR_NO_SUCH_PROVIDER, provider)));
    }

    // Only "password" gets UnlinkEmailRequest, which takes no provider argument; any other string
    // goes to UnlinkProviderRequest with that string.
    switch (provider) {
      case "password":
        {
          ApiRequest emailRequest = new UnlinkEmailRequest();
          emailRequest.setApp(app);
          emailRequest.setUser(user);
          emailRequest.setListener(listener);
          emailRequest.setTokenListener(listener);
          return sendRequest(emailRequest);
        }
      default:
        {
          ApiRequest request = new UnlinkProviderRequest(provider);
          request.setApp(app);
          request.setUser(user);
          request.setListener(listener);
          request.setTokenListener(listener);
          return sendRequest(request);
        }
    }
  }

  public final Task createUserWithEmailAndPassword(
      FirebaseApp app, String email, String password, String tenantId, zzg listener) {
    ApiRequest request = new CreateUserRequest(email, password, tenantId);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  /**
   * Shares SendActionEmailRequest with sendSignInLinkToEmail; the two differ only in the zzg
   * integer and in the operation-name string passed as the last constructor argument.
   */
  public final Task sendPasswordResetEmail(
      FirebaseApp app, String email, ActionCodeSettings settings, String tenantId) {
    settings.zzg(1);
    ApiRequest request = new SendActionEmailRequest(email, settings, tenantId, "sendPasswordResetEmail");
    request.setApp(app);
    return sendRequest(request);
  }

  public final Task verifyPasswordResetCode(
      FirebaseApp app, String code, String newPassword) {
    ApiRequest request = new VerifyResetCodeRequest(code, newPassword);
    request.setApp(app);
    return sendRequest(request);
  }

  public final Task sendSignInLinkToEmail(
      FirebaseApp app, String email, ActionCodeSettings settings, String tenantId) {
    settings.zzg(6);
    ApiRequest request = new SendActionEmailRequest(email, settings, tenantId, "sendSignInLinkToEmail");
    request.setApp(app);
    return sendRequest(request);
  }

  /**
   * Same shape as reauthenticateWithPhoneCredential, differing only in building
   * PhoneReauthRequest.
   */
  public final Task updatePhoneCredential(
      FirebaseApp app,
      FirebaseUser user,
      PhoneAuthCredential credential,
      String newPhoneNumber,
      zzbk listener) {
    VerificationCache.clearAll();
    ApiRequest request = new PhoneReauthRequest(credential, newPhoneNumber);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task verifyCustomToken(
      FirebaseApp app, String token, String tenantId, String recaptchaVerifier) {
    ApiRequest request = new CustomTokenVerifyRequest(token, tenantId, recaptchaVerifier);
    request.setApp(app);
    return sendRequest(request);
  }

  /**
   * Clears VerificationCache like the other phone-credential calls but attaches no user.
   */
  public final Task signInWithPhoneCredential(
      FirebaseApp app, PhoneAuthCredential credential, String tenantId, zzg listener) {
    VerificationCache.clearAll();
    ApiRequest request = new PhoneSignInRequest(credential, tenantId);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  public final Task linkWithProviderCredential(
      FirebaseApp app,
      FirebaseUser user,
      AuthCredential credential,
      String tenantId,
      zzbk listener) {
    ApiRequest request = new LinkCredentialRequest(credential, tenantId);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task reauthenticateWithEmail(
      FirebaseApp app,
      FirebaseUser user,
      EmailAuthCredential credential,
      zzbk listener) {
    ApiRequest request = new ReauthEmailRequest(credential);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task getCurrentUserToken(
      FirebaseApp app, FirebaseUser user, zzbk listener) {
    ApiRequest request = new GetTokenRequest();
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task verifyEmailLink(
      FirebaseApp app, String email, String emailLink, String tenantId, zzg listener) {
    ApiRequest request = new EmailLinkVerifyRequest(email, emailLink, tenantId);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  /**
   * Sets no app, unlike most operations here, and wires the zzan listener as both listener and
   * token listener.
   */
  public final Task deleteUser(
      FirebaseUser user, zzan listener) {
    ApiRequest request = new DeleteUserRequest();
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task resetPassword(
      FirebaseApp app, String code, String newPassword) {
    ApiRequest request = new ResetPasswordRequest(code, newPassword);
    request.setApp(app);
    return sendRequest(request);
  }

  public final Task signInWithOAuthCredential(
      FirebaseApp app,
      FirebaseUser user,
      String providerId,
      String requestUri,
      String tenantId,
      zzbk listener) {
    ApiRequest request = new OAuthSignInRequest(providerId, requestUri, tenantId);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  public final Task enrollPhoneMfa(
      FirebaseApp app,
      PhoneMultiFactorAssertion multiFactorAssertion,
      FirebaseUser user,
      String displayName,
      zzg listener) {
    VerificationCache.clearAll();
    // The request takes user.zzf() instead of the user, and no user is attached, yet user must
    // still be non-null for zzf() to be read.
    ApiRequest request = new MfaEnrollRequest(multiFactorAssertion, user.zzf(), displayName);
    request.setApp(app);
    request.setListener(listener);
    return sendRequest(request);
  }

  /**
   * Carries only the version string: no app, user or listener is attached.
   */
  public final Task setFirebaseUiVersion(String version) {
    return sendRequest(new SetFirebaseUiVersionRequest(version));
  }

  public final Task reauthenticateWithToken(
      FirebaseApp app, FirebaseUser user, String requestUri, zzbk listener) {
    ApiRequest request = new ReauthTokenRequest(requestUri);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  /**
   * Returns nothing. The Task from sendRequest is discarded, so results reach the caller only
   * through the callbacks registered by resend, keyed by the phone number from the params.
   */
  public final void startPhoneVerification(
      FirebaseApp app,
      PhoneVerificationParams request,
      PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
      Activity activity,
      Executor executor) {
    ApiRequest phoneVerifyStartRequest = new PhoneVerifyStartRequest(request);
    phoneVerifyStartRequest.setApp(app);
    phoneVerifyStartRequest.resend(callbacks, activity, executor, request.getPhoneNumber());
    sendRequest(phoneVerifyStartRequest);
  }

  public final Task finalizeMfaSignIn(
      FirebaseApp app,
      FirebaseUser user,
      PhoneMultiFactorAssertion multiFactorAssertion,
      String pendingCredential,
      zzg listener) {
    VerificationCache.clearAll();
    ApiRequest request = new FinalizeMfaSignInCall(multiFactorAssertion, pendingCredential);
    request.setApp(app);
    request.setListener(listener);
    // The user is optional here: it is attached only when non-null, and no token listener is set
    // even then.
    if (user != null) {
      request.setUser(user);
    }
    return sendRequest(request);
  }

  public final Task sendEmailVerificationWithSettings(
      FirebaseApp app, ActionCodeSettings settings, String email) {
    ApiRequest request = new SendEmailSettingsRequest(email, settings);
    request.setApp(app);
    return sendRequest(request);
  }

  /**
   * Builds PhoneMfaEnrollTask from the whole session, unlike startPhoneMfaVerification, which
   * checks and passes only zzd(); resend is keyed by phoneNumber, not backendPhoneNumber.
   */
  public final Task startPhoneNumberVerification(
      zzag multiFactorSession,
      String phoneNumber,
      String backendPhoneNumber,
      long autoRetrievalTimeOutMs,
      boolean forceResend,
      boolean isMfaEnrollmentFlow,
      String recaptchaToken,
      String playIntegrityToken,
      boolean forTesting,
      PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
      Executor executor,
      Activity activity) {
    ApiRequest request =
        new PhoneMfaEnrollTask(
            multiFactorSession,
            phoneNumber,
            backendPhoneNumber,
            autoRetrievalTimeOutMs,
            forceResend,
            isMfaEnrollmentFlow,
            recaptchaToken,
            playIntegrityToken,
            forTesting);
    request.resend(callbacks, activity, executor, phoneNumber);
    return sendRequest(request);
  }

  public final Task reauthenticateWithPhoneCredential(
      FirebaseApp app,
      FirebaseUser user,
      PhoneAuthCredential credential,
      String newPhoneNumber,
      zzbk listener) {
    VerificationCache.clearAll();
    ApiRequest request = new PhoneReauthFlowRequest(credential, newPhoneNumber);
    request.setApp(app);
    request.setUser(user);
    request.setListener(listener);
    request.setTokenListener(listener);
    return sendRequest(request);
  }

  /**
   * Attaches only the app, the same shape as resetPassword and verifyPasswordResetCode, each with
   * its own request class.
   */
  public final Task applyPasswordReset(FirebaseApp app, String code, String newPassword) {
    ApiRequest request = new ApplyResetRequest(code, newPassword);
    request.setApp(app);
    return sendRequest(request);
  }
}
