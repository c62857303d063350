/*
 * Rebuilds a PhoneCredentialParcel from a parcel by reading tagged fields up to the object's end
 * offset. Field 2 is decoded by PhoneAuthCredential's own creator, and both values then go to the
 * constructor.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.firebase.auth.PhoneAuthCredential;

/**
 * Reads a PhoneCredentialParcel in the field layout its writeToParcel writes (1 verification id, 2 credential).
 */
public final class PhoneCredentialParcelCreator implements Parcelable.Creator<PhoneCredentialParcel> {
    @Override
    public PhoneCredentialParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String verificationId = null;
        PhoneAuthCredential credential = null;
        // Absent fields stay null, a repeated id keeps its last value, and ids other than 1 and 2
        // are skipped using their header.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: verificationId = ParcelReader.createString(parcel, header); break;
                case 2: credential = ParcelReader.createParcelable(parcel, header, PhoneAuthCredential.CREATOR); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new PhoneCredentialParcel(verificationId, credential);
    }

    @Override
    public PhoneCredentialParcel[] newArray(int size) {
        return new PhoneCredentialParcel[size];
    }
}
