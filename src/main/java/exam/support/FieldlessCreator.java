/*
 * Builds a fieldless parcelable from a parcel by reading past its body and then calling the
 * supplier; newArray passes the size to the given array function.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * Reads a parcelable that has no fields of its own; any field found is skipped.
 */
public class FieldlessCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> create;
    private final IntFunction<T[]> array;

    public FieldlessCreator(Supplier<T> create, IntFunction<T[]> array) {
        this.create = create;
        this.array = array;
    }

    @Override
    public final T createFromParcel(Parcel parcel) {
        // end bounds the skip loop and is passed to ensureAtEnd afterwards; nothing read from the
        // parcel goes into the supplied object.
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel, ParcelReader.readHeader(parcel));
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return create.get();
    }

    @Override
    public final T[] newArray(int size) {
        return array.apply(size);
    }
}
