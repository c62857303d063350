/*
 * Builds a SignInAccountData from a parcel written as numbered fields. The reader finds where the
 * object ends and reads field headers until it reaches that point. Fields 1 to 4 go into local
 * values, and any other field is skipped by its header's length. A field that never appears keeps
 * 0 or null.
 */
package exam.support;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Reads a SignInAccountData: version (1), account (2), request code (3) and signed-in account (4);
 * other fields are skipped.
 */
public final class AccountCreator implements Parcelable.Creator<SignInAccountData> {
    @Override
    public final SignInAccountData createFromParcel(Parcel parcel) {
        // The object's end position bounds the loop, so fields belonging to a following object are
        // never read.
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Account account = null;
        int requestCode = 0;
        GoogleSignInAccount signInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // The same field id appearing twice keeps the later value.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    requestCode = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Skipping by the header's size keeps the position aligned, so newer writers
                    // with extra fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccountData(version, account, requestCode, signInAccount);
    }

    /**
     * Fills the array with nulls, as the Parcelable.Creator contract expects.
     */
    @Override
    public final SignInAccountData[] newArray(int size) {
        return new SignInAccountData[size];
    }
}
