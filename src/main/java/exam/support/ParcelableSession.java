/*
 * Holds a session key, token, label, timestamp, extra data and enabled flag and moves them through
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because the values carry no tags.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableSession implements SessionBase {

  public static final Parcelable.Creator<ParcelableSession> CREATOR =
      new Parcelable.Creator<ParcelableSession>() {
        @Override
        public ParcelableSession createFromParcel(Parcel in) {
          return new ParcelableSession(in);
        }

        @Override
        public ParcelableSession[] newArray(int size) {
          return new ParcelableSession[size];
        }
      };

  public final SessionKey key;
  public final String token;
  public final long timestamp;
  public final boolean enabled;
  public final SessionExtra extra;
  public final String label;

  /**
   * The parameter order differs from the parcel order: label comes before timestamp here.
   */
  public ParcelableSession(
      SessionKey key, String token, String label, long timestamp, SessionExtra extra, boolean enabled) {
    this.key = key;
    this.token = token;
    this.timestamp = timestamp;
    this.enabled = enabled;
    this.extra = extra;
    this.label = label;
  }

  public ParcelableSession(Parcel in) {
    key = (SessionKey) in.readParcelable(SessionKey.class.getClassLoader());
    token = in.readString();
    label = in.readString();
    timestamp = in.readLong();
    extra = (SessionExtra) in.readParcelable(SessionExtra.class.getClassLoader());
    // The flag travels as one byte, 1 for true and 0 for false; any other byte reads as false.
    enabled = in.readByte() == 1;
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(key, flags);
    dest.writeString(token);
    dest.writeString(label);
    dest.writeLong(timestamp);
    dest.writeParcelable(extra, flags);
    dest.writeByte((byte) (enabled ? 1 : 0));
  }
}
