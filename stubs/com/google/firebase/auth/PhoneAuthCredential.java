// Stands in for firebase-auth's PhoneAuthCredential (not served): a verified phone number's
// verification id and SMS code.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneAuthCredential extends AuthCredential implements Parcelable {
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new Parcelable.Creator<PhoneAuthCredential>() {
        @Override
        public PhoneAuthCredential createFromParcel(Parcel in) {
            return new PhoneAuthCredential(in.readString(), in.readString());
        }

        @Override
        public PhoneAuthCredential[] newArray(int size) {
            return new PhoneAuthCredential[size];
        }
    };

    private final String verificationId;
    private final String smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getVerificationId() {
        return verificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the two strings are written, in this order, not the real class's safe-parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(verificationId);
        dest.writeString(smsCode);
    }

    @Override
    public String getProvider() {
        return "phone";
    }
}
