package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields are read until the end offset from the header; field 1 holds the string and any
      // other field is skipped, so unknown fields don't stop parsing.
      int h = SafeParcelReader.beginObjectHeader(parcel);
      String str = null;

        while(parcel.dataPosition() < h) {
          int child = SafeParcelReader.readFieldHeader(parcel);
          switch (SafeParcelReader.getFieldId(child)) {
             case 1:
                  str = SafeParcelReader.readString(parcel, child);
              break;
             default:
                  SafeParcelReader.skipUnknownField(parcel, child);
          }
       }

        SafeParcelReader.finishObjectHeader(parcel, h);
      // The string stays null when field 1 is absent.
      return new TokenParcel(str);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TokenParcel[size];
   }
}
