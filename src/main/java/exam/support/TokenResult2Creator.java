package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link TokenResult2} instances from a parcel. */
public final class TokenResult2Creator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel stay null in the result.
    String clientId = null;
    ParcelData
        resultData = null;
    // Reads fields until the end offset from the header. Field order is not fixed, and unknown ids
    // are skipped rather than rejected.
    while (parcel.dataPosition() < validate) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          clientId = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 2:
          resultData = SafeParcelReader.createParcelable(parcel, readHeader,
              ParcelData.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Checks that reading stopped at the end offset given by the object header.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new TokenResult2(clientId, resultData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TokenResult2[size];
  }
}
