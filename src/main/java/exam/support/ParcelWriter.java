/*
 * Writes fields into a Parcel in a tagged layout, where each field starts with an int whose low 16
 * bits hold the field id and whose high 16 bits hold its byte size. Fixed-size values (int,
 * boolean and float at 4 bytes, long and double at 8) put their size straight into that tag.
 * Variable-length values call writeHeader, which writes a 0xffff size marker and a placeholder.
 * They then write their payload, and finishHeader back-fills the real length. A whole object is
 * framed the same way between beginHeader and finishHeaderAt.
 */
package exam.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
  /**
   * When the value is null and writeNull is true, a zero-size tag records the field as present but empty;
   * when writeNull is false nothing is written.
   */
  public static void writeBinder(Parcel out, int id, IBinder iBinder, boolean writeNull) {
    if (iBinder == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    // The header has to come before the payload so that finishHeader finds the placeholder 4 bytes
    // before startOffset.
    int startOffset = writeHeader(out, id);
    out.writeStrongBinder(iBinder);
    finishHeader(out, startOffset);
  }

  public static void writeByteArray(Parcel out, int id, byte[] bytes, boolean writeNull) {
    if (bytes == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    out.writeByteArray(bytes);
    finishHeader(out, startOffset);
  }

  public static void writeInt(Parcel out, int id, int value) {
    // Example: id 3 with value 7 writes 0x00040003 and then 7, eight bytes in all.
    writeTag(out, id, 4);
    out.writeInt(value);
  }

  public static void writeIntArray(Parcel out, int id, int[] values, boolean writeNull) {
    if (values == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    out.writeIntArray(values);
    finishHeader(out, startOffset);
  }

  public static void writeIntList(Parcel out, int id, List<Integer> list, boolean writeNull) {
    if (list == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    // The count comes first so a reader knows how many ints follow; finishHeader measures the
    // whole block, count included.
    int listSize = list.size();
    out.writeInt(listSize);
    for (int i = 0; i < listSize; i++) {
      out.writeInt(list.get(i));
    }
    finishHeader(out, startOffset);
  }

  // Writes a presence marker, then the parcelable, then back-fills its byte size after the marker.
  public static void writeParcelableWithSize(Parcel out, Parcelable parcelable, int parcelableFlags) {
    // The 1 is only a placeholder: the int at headerOffset is later set to the parcelable's byte
    // size. A parcelable that writes nothing leaves 0 there, the same value the array and list
    // writers use for null elements.
    int headerOffset = out.dataPosition();
    out.writeInt(1);

    int positionBefore = out.dataPosition();
    parcelable.writeToParcel(out, parcelableFlags);
    int positionAfter = out.dataPosition();
    out.setDataPosition(headerOffset);
    out.writeInt(positionAfter - positionBefore);
    // Restoring the end position leaves the parcel ready for the next element after this payload.
    out.setDataPosition(positionAfter);
  }

  public static void writeDoubleObject(Parcel out, int id, Double d, boolean writeNull) {
    if (d == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    writeTag(out, id, 8);
    out.writeDouble(d);
  }

  public static void writeLong(Parcel out, int id, long value) {
    writeTag(out, id, 8);
    out.writeLong(value);
  }

  public static void writeBoolean(Parcel out, int id, boolean value) {
    writeTag(out, id, 4);
    // Booleans take a full 4-byte int holding 1 or 0.
    out.writeInt(value ? 1 : 0);
  }

  public static void writeFloat(Parcel out, int id, float value) {
    writeTag(out, id, 4);
    out.writeFloat(value);
  }

  public static void writeStringArray(Parcel out, int id, String[] stringArray, boolean writeNull) {
    if (stringArray == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    out.writeStringArray(stringArray);
    finishHeader(out, startOffset);
  }

  public static void writeStringList(Parcel out, int id, List<String> list, boolean writeNull) {
    if (list == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    out.writeStringList(list);
    finishHeader(out, startOffset);
  }

  public static void writeBooleanObject(Parcel out, int id, Boolean b, boolean writeNull) {
    if (b == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    writeTag(out, id, 4);
    out.writeInt(b ? 1 : 0);
  }

  public static <T extends Parcelable> void writeParcelableArray(Parcel out, int id, T[] array, int parcelableFlags, boolean writeNull) {
    if (array == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    int length = array.length;
    out.writeInt(length);
    for (int i = 0; i < length; i++) {
      T t = array[i];
      // A null element becomes a single 0 int, so the number of slots still matches the count
      // written above.
      if (t == null) {
        out.writeInt(0);
      } else {
        writeParcelableWithSize(out, t, parcelableFlags);
      }
    }
    finishHeader(out, startOffset);
  }

  public static <T extends Parcelable> void writeParcelableList(Parcel out, int id, List<T> parcelableList, boolean writeNull) {
    if (parcelableList == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    int size = parcelableList.size();

    out.writeInt(size);
    for (int i = 0; i < size; i++) {
      T t = parcelableList.get(i);
      if (t == null) {
        out.writeInt(0);
      } else {
        // Unlike the array writer, list elements always get flags 0.
        writeParcelableWithSize(out, t, 0);
      }
    }
    finishHeader(out, startOffset);
  }

  // Writes a variable-length field header with a zero size placeholder and returns where the payload starts.
  public static int writeHeader(Parcel out, int tag) {
    // OR-ing with 0xffff0000 forces the size bits to 0xffff whatever the tag's upper bits held;
    // 0xffff marks that an explicit int size follows.
    out.writeInt(tag | 0xffff0000);
    out.writeInt(0);
    // The returned position is just past the placeholder, which is where finishHeader expects it.
    return out.dataPosition();
  }

  public static void writeLongObject(Parcel out, int id, Long value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    writeTag(out, id, 8);
    out.writeLong(value.longValue());
  }

  // Fills in the payload size of the header written by writeHeader.
  public static void finishHeader(Parcel out, int start) {
    int dataPosition = out.dataPosition();
    // Example: a header at 100 puts its placeholder at 104 and returns 108. A 12-byte payload then
    // ends at 120, so 12 is written at 104 and the position goes back to 120.
    out.setDataPosition(start - 4);
    out.writeInt(dataPosition - start);
    out.setDataPosition(dataPosition);
  }

  public static void writeFloatObject(Parcel out, int id, Float f, boolean writeNull) {
    if (f == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    writeTag(out, id, 4);
    out.writeFloat(f);
  }

  public static void writeParcelableObject(Parcel out, int id, Parcelable parcelable, int parcelableFlags, boolean writeNull) {
    if (parcelable == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    parcelable.writeToParcel(out, parcelableFlags);
    finishHeader(out, startOffset);
  }

  public static void writeBundle(Parcel out, int id, Bundle bundle, boolean writeNull) {
    if (bundle == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    out.writeBundle(bundle);
    finishHeader(out, startOffset);
  }

  public static void writeString(Parcel out, int id, String str, boolean writeNull) {
    if (str == null) {
      if (writeNull) {
        writeTag(out, id, 0);
      }
      return;
    }
    int startOffset = writeHeader(out, id);
    out.writeString(str);
    finishHeader(out, startOffset);
  }

  // Starts the outer object header with its fixed marker id.
  public static int beginHeader(Parcel out) {
    return writeHeader(out, 20293);
  }

  /**
   * Pairs with beginHeader: offset must be the value beginHeader returned, and every field must be
   * written between the two calls.
   */
  public static void finishHeaderAt(Parcel out, int offset) {
    finishHeader(out, offset);
  }

  // Packs the field id into the low 16 bits and the fixed size into the high 16 bits.
  public static void writeTag(Parcel out, int tag, int size) {
    // Ids above 0xffff would run into the size bits; a size of 0 records a null field.
    out.writeInt(tag | (size << 16));
  }
}
