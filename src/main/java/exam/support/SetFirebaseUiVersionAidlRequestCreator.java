/*
 * Rebuilds the one-string request from a parcel. It reads fields until the end offset in the
 * header and keeps field 1, skipping any other field. newArray makes typed arrays for the
 * platform.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SetFirebaseUiVersionAidlRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields are read until the end offset from the header; field 1 holds the string and any
      // other field is skipped, so unknown fields don't stop parsing.
      int end = SafeParcelReader.beginObjectHeader(parcel);
      String value = null;

        while(parcel.dataPosition() < end) {
          // Each field header carries the field's id and size, which the read or skip uses.
          int child = SafeParcelReader.readFieldHeader(parcel);
          switch (SafeParcelReader.getFieldId(child)) {
             case 1:
                  value = SafeParcelReader.readString(parcel, child);
              break;
             default:
                  SafeParcelReader.skipUnknownField(parcel, child);
          }
       }

        // Closes the object at the end offset from the header, in step with the writer's
        // finishHeaderAt.
        SafeParcelReader.finishObjectHeader(parcel, end);
      // The string stays null when field 1 is absent.
      return new SetFirebaseUiVersionAidlRequest(value);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of nulls of the asked size, as the Creator contract expects.
      return new SetFirebaseUiVersionAidlRequest[size];
   }
}
