/*
 * Parcel reader for TokenResult. It takes the end offset from the object header, fills id and
 * status by field id, skips anything else, checks the end, and builds the result. It mirrors
 * TokenResult.writeToParcel, which writes ids 1 and 2.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link TokenResult} instances from a parcel. */
public final class TokenResultCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel stay null in the result.
    String clientId = null;
    ParcelData
        resultData = null;
    // Reads fields until the end offset from the header. Field order is not fixed, and unknown ids
    // are skipped rather than rejected.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          clientId = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          // The nested status is rebuilt through ParcelData's own CREATOR.
          resultData = SafeParcelReader.createParcelable(parcel, header,
              ParcelData.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped at the end offset given by the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TokenResult(clientId, resultData);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a typed TokenResult array behind the Object[] signature.
    return new TokenResult[size];
  }
}
