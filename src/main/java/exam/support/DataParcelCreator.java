package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end offset of this object; fields are read until the parcel position reaches it.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    long j = 0;
    long j2 = 0;
    int i = 0;
    int i2 = 0;
    int i3 = 0;
    int i4 = 0;
    String str = null;
    String str2 = null;
    // Field 9 defaults to -1 rather than 0, so an absent field stays distinguishable from an
    // explicit zero.
    int i5 = -1;
    // Fields may arrive in any order; each one's id selects which local it fills.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeaderEnd = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeaderEnd)) {
        case 1:
          i = SafeParcelReader.readInt(parcel, readHeaderEnd);
          break;
        case 2:
          i2 = SafeParcelReader.readInt(parcel, readHeaderEnd);
          break;
        case 3:
          i3 = SafeParcelReader.readInt(parcel, readHeaderEnd);
          break;
        case 4:
          j = SafeParcelReader.readLong(parcel, readHeaderEnd);
          break;
        case 5:
          j2 = SafeParcelReader.readLong(parcel, readHeaderEnd);
          break;
        case 6:
          str = SafeParcelReader.createString(parcel, readHeaderEnd);
          break;
        case 7:
          str2 = SafeParcelReader.createString(parcel, readHeaderEnd);
          break;
        case 8:
          i4 = SafeParcelReader.readInt(parcel, readHeaderEnd);
          break;
        case 9:
          i5 = SafeParcelReader.readInt(parcel, readHeaderEnd);
          break;
        default:
          // Unknown field ids are skipped so parcels from writers with extra fields still parse.
          SafeParcelReader.skipUnknownField(parcel, readHeaderEnd);
          break;
      }
    }
    // Fails if reading overran the end offset taken from the object header.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // Constructor order differs from field-id order: the two longs (ids 4, 5) precede the strings,
    // and ids 8 and 9 come last.
    return new TelemetryPoint(i, i2, i3, j, j2, str, str2, i4, i5);
  }

  @Override
  public final Object[] newArray(int i) {
    return new TelemetryPoint[i];
  }
}
