/*
 * Parcelable creator for ConnectionResult. It reads id-tagged fields until the object's end, then
 * builds the result from the error code, pending intent and message.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads ConnectionResult from a parcel using field ids 1 to 4; missing fields keep their zero or
 * null defaults.
 */
public final class ConnectionResultCreator implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(final int n) {
		// All slots of the returned array are null.
		return new ConnectionResult[n];
	}
	
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		int end;
		end = ParcelReader.readHeader(parcel);
		String errorMessage = null;
		PendingIntent intent = null;
		int version = 0;
		int error = 0;

		// Same id-tagged loop as other creators; unknown ids are skipped for forward
		// compatibility.
		while(parcel.dataPosition() < end) {
			int header = ParcelReader.readFieldHeader(parcel);
			switch(ParcelReader.getFieldId(header)) {
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
				case 1:
					version = ParcelReader.readInt(parcel, header);
					break;
				case 2:
					error = ParcelReader.readInt(parcel, header);
					break;
				case 3:
					// The PendingIntent is rebuilt with the platform's own creator.
					intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
					break;
				case 4:
					errorMessage = ParcelReader.readString(parcel, header);
					break;
			}
		}
		// Rejects a parcel whose fields overran the declared length.
		ParcelReader.validateEnd(parcel, end);
		// When fields 2 to 4 are absent, the result has error 0, a null intent and a null message.
		return new ConnectionResult(error, intent, errorMessage);
	}
}
