package exam.support;

import android.app.Activity;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.internal.zzan;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One call to the auth service: {@link #execute} sends it through the client with {@link #clientCallback};
 * when the service answers, {@link #deliverResult} finishes it and {@link #setResult} completes its task.
 */
public abstract class ApiRequest {
    public final int kind;
    /**
     * Made with the request, so every answer the service sends comes back to this request.
     */
    public final ApiCallback clientCallback = new ApiCallback(this);
    public final List verificationCallbacks = new ArrayList();
    public EnrollListener listener;
    public Executor executor;
    public AuthCredential2 tokenResponse;
    public AuthResult2 authResult;
    public UserAccountInfo accountInfo;
    public FirebaseApp firebaseApp;
    public FirebaseUser user;
    /** Hears the user a call signed in. */
    public Object stateListener;
    /** Hears about the tokens of the user a call was made for. */
    public zzan tokenListener;

    public ApiRequest(int kind) {
        this.kind = kind;
    }

    public final void setApp(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    public final void setUser(FirebaseUser user) {
        this.user = user;
    }

    public final void setListener(Object stateListener) {
        this.stateListener = stateListener;
    }

    public final void setTokenListener(zzan tokenListener) {
        this.tokenListener = tokenListener;
    }

    public abstract void execute(RequestSink sink, AuthClient client);

    /** Called once the service has answered. */
    public abstract void deliverResult();

    /** The service method this request calls. */
    public abstract String getMethodName();

    public final void setResult(Object result) {
        // listener must be set before the service answers. Result and failure share one deliver
        // call, with the unused side null.
        listener.deliver(result, null);
    }

    public final void setFailure(Status status) {
        listener.deliver(null, status);
    }

    /** Adds callbacks (wrapped and cached for the phone number) that hear this request's verification events. */
    public final void resend(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor, String phoneNumber) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks wrapped = VerificationCache.wrapCallbacks(phoneNumber, callbacks, this);
        // ArrayList is not thread-safe, so adds from concurrent resends are made under the list's
        // lock.
        synchronized (verificationCallbacks) {
            verificationCallbacks.add(wrapped);
        }
        // The executor of the latest resend replaces any earlier one.
        this.executor = executor;
    }

    /** What the auth service calls back when the request is answered. */
    public static final class ApiCallback implements FinalizeCallbackHandler {
        final ApiRequest request;

        ApiCallback(ApiRequest request) {
            this.request = request;
        }

        @Override
        public void finishWithStatus(Status status) {
            // A failure skips deliverResult and goes straight to the listener.
            request.setFailure(status);
        }

        @Override
        public void finishWithResult(AuthResult2 result) {
            // Each answer stores its data before calling deliverResult, which reads these fields.
            request.authResult = result;
            request.deliverResult();
        }

        @Override
        public void handleCredential(AuthCredential2 credential) {
            request.tokenResponse = credential;
            request.deliverResult();
        }

        @Override
        public void complete(AuthCredential2 credential, UserAccountInfo user) {
            request.tokenResponse = credential;
            request.accountInfo = user;
            request.deliverResult();
        }
    }
}
