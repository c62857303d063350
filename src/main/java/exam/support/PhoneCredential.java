package exam.support;

import com.google.firebase.auth.PhoneAuthCredential;

/** The arguments of the finalizeMfaSignIn call: the second factor's phone credential and the pending credential. */
public final class PhoneCredential {
    public final PhoneAuthCredential credential;
    public final String pendingCredential;

    /**
     * Both values are stored as passed, with no null checks.
     */
    public PhoneCredential(PhoneAuthCredential credential, String pendingCredential) {
        this.credential = credential;
        this.pendingCredential = pendingCredential;
    }
}
