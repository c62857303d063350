/*
 * Rebuilds a sign-in account from a parcel laid out as numbered fields. createFromParcel reads the
 * header to learn where the object ends, walks each field header until that point, stores values
 * by field id, and finally passes them to the account factory. newArray gives the typed array that
 * the Parcelable contract requires.
 */
package exam.support;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        // Each local keeps its default (0, 0L or null) when its field id never appears in the
        // parcel.
        int versionCode = 0;
        String displayName = null;
        String email = null;
        String id = null;
        Uri photoUri = null;
        String idToken = null;
        long expiration = 0L;
        String obfuscatedId = null;
        ArrayList grantedScopes = null;
        String serverAuthCode = null;
        String givenName = null;
        String familyName = null;
        // Fields may come in any order, and the loop stops once the read position reaches the end
        // recorded in the header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readObjectHeader(parcel);
            // Ids 1 through 12 map to fixed fields; for example, id 5 fills email and id 12 fills
            // displayName.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    givenName = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    familyName = SafeParcelReader.readString(parcel, header);
                    break;
                case 5:
                    email = SafeParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUri = SafeParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    idToken = SafeParcelReader.readString(parcel, header);
                    break;
                case 8:
                    expiration = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    obfuscatedId = SafeParcelReader.readString(parcel, header);
                    break;
                case 10:
                    grantedScopes = SafeParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    serverAuthCode = SafeParcelReader.readString(parcel, header);
                    break;
                case 12:
                    displayName = SafeParcelReader.readString(parcel, header);
                    break;
                // Any other id goes to skipUnknownField, so the loop can move on to the next
                // header instead of failing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the read position against the recorded end before building the result.
        SafeParcelReader.ensureEndPosition(parcel, end);
        // Arguments follow field-id order 1 to 12, not the order in which the locals were
        // declared.
        return GoogleSignInStandIn.account(versionCode, id, givenName, familyName, email, photoUri, idToken, expiration, obfuscatedId, grantedScopes, serverAuthCode, displayName);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new GoogleSignInAccount[size];
    }
}
