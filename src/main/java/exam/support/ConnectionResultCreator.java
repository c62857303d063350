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
		return new ConnectionResult[n];
	}
	
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		int result;
		result = ParcelReader.readHeader(parcel);
		String errorMessage = null;
		PendingIntent intent = null;
		int version = 0;
		int error = 0;

		// Same id-tagged loop as other creators; unknown ids are skipped for forward
		// compatibility.
		while(parcel.dataPosition() < result) {
			int param = ParcelReader.readFieldHeader(parcel);
			switch(ParcelReader.getFieldId(param)) {
				default:
					ParcelReader.skipUnknownField(parcel, param);
					break;
				case 1:
					version = ParcelReader.readInt(parcel, param);
					break;
				case 2:
					error = ParcelReader.readInt(parcel, param);
					break;
				case 3:
					intent = ParcelReader.readParcelable(parcel, param, PendingIntent.CREATOR);
					break;
				case 4:
					errorMessage = ParcelReader.readString(parcel, param);
					break;
			}
		}
		// Rejects a parcel whose fields overran the declared length.
		ParcelReader.validateEnd(parcel, result);
		return new ConnectionResult(error, intent, errorMessage);
	}
}
