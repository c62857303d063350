/*
 * Rebuilds a ResolveAccountResponse from a parcel. It walks the field entries up to the object's
 * end, dispatches on each entry's id and passes whatever was read to the constructor. Fields may
 * arrive in any order and any of them may be absent, since each case only overwrites its own
 * default.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** 用于创建 {@link ResolveAccountResponse} 对象的 {@link Parcelable.Creator}。 */
public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override
	public final Object createFromParcel(Parcel in) {
		// Any field missing from the parcel keeps these defaults in the built ResolveAccountResponse.
		int version = 0;
		IBinder callback = null;
		ConnectionResult errorResolution = null;
		boolean logRequested = false;
		boolean sendingDiagnosticTrace = false;

		// End position of this object's data; the loop reads field headers only up to it.
		int length = SafeParcelReader.readObjectEnd(in);

		while (in.dataPosition() < length) {
			// One header value gives the id through getFieldId and is also passed to the read call
			// for that field.
			int position = SafeParcelReader.readFieldHeader(in);

			switch (SafeParcelReader.getFieldId(position)) {
			case 1:
				version = SafeParcelReader.readInt(in, position);
				break;
			case 2:
				callback = SafeParcelReader.readBinder(in, position);
			    break;
			case 3:
				errorResolution =
						SafeParcelReader.readParcelable(
								in, position, ConnectionResult.CREATOR);
				break;
			case 4:
				logRequested = SafeParcelReader.readBoolean(in, position);
				break;
			case 5:
				sendingDiagnosticTrace = SafeParcelReader.readBoolean(in, position);
				break;
			default:
				// Unknown field ids are skipped, so parcels carrying extra fields still read.
				SafeParcelReader.skipUnknownField(in, position);
			}
		}

        // Runs after the loop, so reading must stop exactly at the computed end.
        SafeParcelReader.ensureAtEnd(in, length);
		return new ResolveAccountResponse(version,
				callback,
				errorResolution,
				logRequested,
				sendingDiagnosticTrace);
	}

    @Override
	public final Object[] newArray(int size) {
		// Returns an empty typed array of the given size, as Parcelable.Creator requires.
		return new ResolveAccountResponse[size];
	}
}
