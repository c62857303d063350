/*
 * Parcelable holding one string, which writeToParcel writes as field 1 between a header start and
 * finish; CREATOR is the Parcelable factory for rebuilding instances.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcel extends AbstractSafeParcelable {
  public final String text;

  public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelCreator();

  @Override
  public final void writeToParcel(Parcel writer, int flags) {
    // The position returned by beginHeader must be handed to finishHeaderAt after every field is
    // written so the header can be closed.
    int start = ParcelWriter.beginHeader(writer);
    ParcelWriter.writeString(writer, 1, text, false);
    ParcelWriter.finishHeaderAt(writer, start);
  }

  public StringParcel(String text) {
    this.text = text;
  }

  public final String getText() {
    return this.text;
  }
}
