/*
 * Writes and reads EventRecord in the safe-parcel layout: an object header, then name, params,
 * label and timestamp as fields 2, 3, 4 and 5. Reading starts each field at its default, which is
 * null or 0 for the timestamp. A parcel without a field still yields a record that holds that
 * default.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventRecordCreator implements Parcelable.Creator
{
	/**
	 * Field ids 2 to 5 must match the cases in createFromParcel; finishHeaderAt back-fills the
	 * total length written.
	 */
	public static void writeToParcel(EventRecord record, Parcel parcel, int flags) {
		int header = ParcelWriter.beginHeader(parcel);
		ParcelWriter.writeString(parcel, 2, record.name, false);
		// flags is passed on, so the nested params object is written with the same parcel flags.
		ParcelWriter.writeParcelableObject(parcel, 3, record.params, flags, false);
		ParcelWriter.writeString(parcel, 4, record.label, false);
		ParcelWriter.writeLong(parcel, 5, record.timestamp);
		ParcelWriter.finishHeaderAt(parcel, header);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new EventRecord[n];
	}
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end;
		end = ParcelReader.readHeader(parcel);
		long timestamp = 0;
		String label = null;
		String name = null;
		EventParams params = null;

		// Reads id-tagged fields until the header's end offset; order does not matter and unknown
		// ids are skipped, so newer writers stay readable.
		while(parcel.dataPosition() < end) {
			int header = ParcelReader.readFieldHeader(parcel);
			switch(ParcelReader.getFieldId(header)) {
				default:
					ParcelReader.skipUnknownField(parcel, header);
					break;
				case 2:
					// A repeated id overwrites the earlier value, so the last one read wins.
					name  = ParcelReader.readString(parcel, header);
					break;
				case 3:
					params = ParcelReader.readParcelable(parcel, header, EventParams.CREATOR);
					break;
				case 4:
					label = ParcelReader.readString(parcel, header);
					break;
				case 5:
					timestamp = ParcelReader.readLong(parcel, header);
					break;
			}
		}
		// Checks the reader ended exactly at the declared end, catching a corrupt or truncated
		// parcel.
		ParcelReader.validateEnd(parcel, end);
		return new EventRecord(name, params, label, timestamp);
	}
}
