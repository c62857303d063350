package exam.support;

import android.os.Parcel;

/**
 * The reads of ParcelReader under the names these creators use; here readObjectHeader reads the
 * header of the next field.
 */
public final class SafeParcelReader extends ParcelReader {
    private SafeParcelReader() {
    }

    /**
     * Despite the name, this reads a field header, not the object header.
     */
    public static int readObjectHeader(Parcel parcel) {
        return readHeader(parcel);
    }
}
