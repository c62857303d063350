/*
 * Rebuilds an EntryList from a parcel by walking the id-tagged fields of one safe-parcel object.
 * It reads the header to learn where the object ends, loops over field headers up to that point
 * and keeps the typed list from id 2. At the end it checks that the position matches.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Creator for {@link EntryList}. */
public final class EntryListCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end position of this object's data in the parcel.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList parcelableList = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Only field 2 is read; unknown fields are skipped so newer writers stay readable.
      if (SafeParcelReader.getFieldId(header) != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        // If id 2 appears twice, the later list replaces the earlier one.
        parcelableList = SafeParcelReader.createTypedList(parcel, header, ParcelableEntry.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The list is null when field 2 is absent.
    return new EntryList(parcelableList);
  }

  @Override
  public final Object[] newArray(int size) {
    return new EntryList[size];
  }
}
