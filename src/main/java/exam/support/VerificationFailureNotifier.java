/*
 * Reports a stored Status as a verification failure: dispatch converts it with
 * ErrorFactory.fromStatus and passes it to onVerificationFailed, leaving the extra args untouched.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthProvider;

public final class VerificationFailureNotifier implements PhoneCallbackDispatcher {
    public final Status status;

    public VerificationFailureNotifier(VerificationDispatcher owner, Status status) {
        this.status = status;
    }

    @Override // exam.support.PhoneCallbackDispatcher
    public final void dispatch(PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks, Object... args) {
        onVerificationStateChangedCallbacks.onVerificationFailed(ErrorFactory.fromStatus(this.status));
    }
}
