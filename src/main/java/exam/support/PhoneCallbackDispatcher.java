/*
 * Invokes phone verification callbacks with an arbitrary argument list.
 */
package exam.support;

import com.google.firebase.auth.PhoneAuthProvider;

public interface PhoneCallbackDispatcher {
    void dispatch(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Object... args);
}
