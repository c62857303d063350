/*
 * Carries a verification id and a phone auth credential through an Android Parcel. Writing puts
 * each value under a numbered field inside a header that is opened first and closed last, and
 * CREATOR supplies the reading side.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneCredentialParcel extends AbstractSafeParcelable {

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PhoneCredentialParcel> CREATOR = new PhoneCredentialParcelCreator();

    public final String verificationId;
    public final PhoneAuthCredential credential;

    /**
     * Constructs a new {@link PhoneCredentialParcel} instance.
     *
     * @param verificationId The verification id.
     * @param credential     The credential.
     */
    public PhoneCredentialParcel(String verificationId, PhoneAuthCredential credential) {
        this.verificationId = verificationId;
        this.credential = credential;
    }

    /** Returns the credential. */
    public PhoneAuthCredential getCredential() {
        return credential;
    }

    /** Returns the verification id. */
    public String getVerificationId() {
        return verificationId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned start position is needed later to close the header.
        int dataStart = ParcelWriter.beginHeader(dest);
        // Field numbers 1 and 2 identify the values, so the reading side must use the same
        // numbers.
        ParcelWriter.writeString(dest, 1, getVerificationId(), false);
        ParcelWriter.writeParcelableObject(dest, 2, getCredential(), flags, false);
        // Called after all fields so the header can cover every byte written since dataStart.
        ParcelWriter.finishHeaderAt(dest, dataStart);
    }
}
