/*
 * Rebuilds a ResultData from a parcel. Validating the object header yields the end position, and
 * tagged fields are read until the parcel reaches it: ids 2, 3, 4 and 6 as ints, 5 as a long, and
 * any other id skipped. The object is then finished and the five values are passed to ResultData.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator{
	
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // A field missing from the parcel keeps its default of 0.
      int field2 = 0;
      int field3 = 0;
      int field4 = 0;
      int field6 = 0;
      long field5 = 0L;
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         // A repeated id overwrites the earlier value, so the last occurrence wins.
         switch(ParcelReader.getFieldId(header)) {
         case 2:
            field2 = ParcelReader.readInt(parcel, header);
            break;
         case 3:
            field3 = ParcelReader.readInt(parcel, header);
            break;
         case 4:
            field4 = ParcelReader.readInt(parcel, header);
            break;
         case 5:
            field5 = ParcelReader.readLong(parcel, header);
            break;
         case 6:
            field6 = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }
      ParcelReader.finishObject(parcel, end);
      return new ResultData(field2, field3, field4, field5, field6);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed as ResultData so the array can hold objects built by createFromParcel.
      return new ResultData[size];
   }

}
