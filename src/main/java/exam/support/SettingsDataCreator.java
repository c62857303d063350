/*
 * Rebuilds a SettingsData from a Parcel written as a field-tagged object. It reads the object
 * header to learn where the object ends, then reads tagged fields up to that position and skips
 * any id it does not know. Finally it closes the header and passes the collected values to the
 * constructor.
 */
package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    int end = ParcelReader.beginObjectHeader(source);
    long timeout = 0;
    long sessionStartTime= 0;
    String appBundleId= null;
    String executionId= null;
    String installationId= null;
    String betaDeviceToken= null;
    boolean dataCollectionEnabled = false;
    Bundle metadata = null;
    // Reading stops at the end position rather than after a field count, so fields can arrive in
    // any order, and a repeated id keeps its last value.
    while (source.dataPosition() < end) {
      int header = ParcelReader.readHeader(source);
      // Field ids are fixed: 1 timeout, 2 sessionStartTime, 3 dataCollectionEnabled, 4 appBundleId,
      // 5 executionId, 6 installationId, 7 metadata, 8 betaDeviceToken. Absent fields keep 0, false
      // or null.
      switch (ParcelReader.getFieldId(header)) {
        case 1:
        timeout = ParcelReader.readLong(source, header);
        break;
        case 2:
          sessionStartTime = ParcelReader.readLong(source, header);
        break;
        case 3:
          dataCollectionEnabled = ParcelReader.readBoolean(source, header);
        break;
        case 4:
          appBundleId = ParcelReader.readString(source, header);
        break;
        case 5:
          executionId = ParcelReader.readString(source, header);
        break;
        case 6:
          installationId = ParcelReader.readString(source, header);
        break;
        case 7:
          metadata = ParcelReader.readBundle(source, header);
        break;
        case 8:
          betaDeviceToken = ParcelReader.readString(source, header);
        break;
        default:
          ParcelReader.skipUnknownField(source, header);
          break;
      }
    }

    ParcelReader.finishObjectHeader(source, end);

    // Arguments follow field ids 1 through 8 in order.
    return new SettingsData(timeout,
            sessionStartTime,
            dataCollectionEnabled,
            appBundleId,
            executionId,
            installationId,
            metadata,
            betaDeviceToken
            );

  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a SettingsData array of the requested size, with every element null.
    return new SettingsData[size];
  }
}
