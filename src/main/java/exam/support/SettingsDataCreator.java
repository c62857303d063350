package exam.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    int startPos = ParcelReader.beginObjectHeader(source);
    long timeout = 0;
    long httpTimeout= 0;
    String apiKey= null;
    String jsonUrl= null;
    String jsonKey= null;
    String avkEvent= null;
    boolean isEncrypt = false;
    Bundle paramsData = null;
    // The value from beginObjectHeader marks where the object's data ends, and fields are read
    // until that position.
    while (source.dataPosition() < startPos) {
      int pos = ParcelReader.readHeader(source);
      // Field ids are fixed: 1 timeout, 2 httpTimeout, 3 isEncrypt, 4 apiKey, 5 jsonUrl, 6
      // jsonKey, 7 paramsData, 8 avkEvent. Absent fields keep 0, false or null.
      switch (ParcelReader.getFieldId(pos)) {
        case 1:
        timeout = ParcelReader.readLong(source, pos);
        break;
        case 2:
          httpTimeout = ParcelReader.readLong(source, pos);
        break;
        case 3:
          isEncrypt = ParcelReader.readBoolean(source, pos);
        break;
        case 4:
          apiKey = ParcelReader.readString(source, pos);
        break;
        case 5:
          jsonUrl = ParcelReader.readString(source, pos);
        break;
        case 6:
          jsonKey = ParcelReader.readString(source, pos);
        break;
        case 7:
          paramsData = ParcelReader.readBundle(source, pos);
        break;
        case 8:
          avkEvent = ParcelReader.readString(source, pos);
        break;
        default:
          // Unknown ids are skipped, so data with extra fields still parses.
          ParcelReader.skipUnknownField(source, pos);
          break;
      }
    }

    ParcelReader.finishObjectHeader(source, startPos);

    // Constructor order differs from id order: isEncrypt comes third.
    return new SettingsData(timeout,
            httpTimeout,
            isEncrypt,
            apiKey,
            jsonUrl,
            jsonKey,
            paramsData,
            avkEvent
            );

  }

  @Override
  public final Object[] newArray(int size) {
    return new SettingsData[size];
  }
}
