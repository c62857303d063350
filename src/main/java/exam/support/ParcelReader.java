/*
 * Static reads of safe-parcelable data; every read ends in SafeParcelReader except readTyped, its
 * alias and enforceNoDataAvail, and many methods are aliases of another one here, so a read
 * behaves the same under each name. A creator first takes the end position from the object header.
 * It then loops: read a field header, get its id, and call the matching typed read or
 * skipUnknownField. Finally it checks that it stopped at the end. readTyped and enforceNoDataAvail
 * instead handle plain binder-transaction parcels.
 */
package exam.support;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads safe-parcelable objects: an object header giving the end position, then fields that each
 * start with a header holding the field id and size. The reads are those of Play services'
 * SafeParcelReader; the other names here are the forms the creators call them by.
 */
public class ParcelReader {
    /**
     * Protected constructor: only subclasses can create an instance, and all members are static.
     */
    protected ParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // Consumes the object header and leaves the parcel at the first field; the returned end is
        // what ensureAtEnd later checks against.
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Alias of validateObjectHeader, as are readObjectHeader, readHeaderEnd and readObjectEnd
     * below.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readHeaderEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    /** Reads the header of the next field. */
    public static int readHeader(Parcel parcel) {
        // Call it once before each field's typed read or skip, since those take the header it
        // returns.
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
    }

    /**
     * readFieldHeader and readTag are aliases of readHeader.
     */
    public static int readFieldHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readTag(Parcel parcel) {
        return readHeader(parcel);
    }

    /**
     * Only pulls the id out of an already read header; it takes no parcel, so it never moves the
     * position.
     */
    public static int getFieldId(int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
    }

    /**
     * Moves past a field the creator does not know, so the loop can go on with the next header;
     * skipField is its alias.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    /** Fails unless the parcel is exactly at the object's end position. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Creators call this after their field loop; every method from finishObjectHeader to
        // finishHeader below is an alias of it.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void ensureObjectEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void ensureEndPosition(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void validateEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkHeaderEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishObject(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    /**
     * Each typed read takes the header that readHeader returned for the same field and consumes
     * that field's data.
     */
    public static int readInt(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readFloat(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
    }

    /**
     * Alias of createString; readBinder, readParcelable and readTypedList below follow the same
     * pattern for the method just above each.
     */
    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(parcel, header);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    /**
     * Reads a nested safe-parcelable field, with the given creator building the inner object.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    /**
     * createTypedArray and createTypedList read a field that holds a sequence of objects, each
     * built by the creator.
     */
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }

    /** Reads an object written to a binder transaction: a presence flag, then the object. */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // Unlike the field reads, this uses the plain int flag that ParcelCodec.writeParcelable
        // writes: 0 gives null without calling the creator, and any other value has the creator
        // read the object.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readTyped(parcel, creator);
    }

    /** Fails if a binder transaction's parcel holds data nobody read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail is the count of bytes left after the current position; zero passes, and
        // anything left over, such as 8 unread bytes, throws BadParcelableException naming that
        // count.
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
        }
    }
}
