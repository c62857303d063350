/*
 * Carries an error's code and message across a Parcel, writing the code before the message;
 * toString joins them as "code: message".
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/** The details of an error: its code and the message to log. */
public final class ErrorDetails implements Parcelable {
    public static final Parcelable.Creator<ErrorDetails> CREATOR = new Parcelable.Creator<ErrorDetails>() {
        @Override
        public ErrorDetails createFromParcel(Parcel source) {
            // Must read in writeToParcel's order, int before string, or the fields would be
            // misread.
            return new ErrorDetails(source.readInt(), source.readString());
        }

        @Override
        public ErrorDetails[] newArray(int size) {
            return new ErrorDetails[size];
        }
    };

    public final int code;
    public final String message;

    public ErrorDetails(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // For code 7 and message "x" this gives "7: x"; a null message shows as "null".
        return code + ": " + message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
