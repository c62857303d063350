/*
 * Carries an error's kind and optional details across a Parcel: the kind is flattened to its code
 * and message, the details written as a nested parcelable that may be null. The creator rebuilds
 * both in the same order.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/** The error a login or an account request ended with: its kind and, where known, the details. */
public final class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new Parcelable.Creator<ErrorInfo>() {
        @Override
        public ErrorInfo createFromParcel(Parcel source) {
            // Mirrors writeToParcel's order; ErrorDetails' own class loader is passed so its
            // creator can be found.
            return new ErrorInfo(new Builder(source.readInt(), source.readString()),
                    (ErrorDetails) source.readParcelable(ErrorDetails.class.getClassLoader()));
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
        }
    };

    public final Builder type;
    public final ErrorDetails details;

    public ErrorInfo(Builder type, ErrorDetails details) {
        this.type = type;
        this.details = details;
    }

    public Builder getErrorType() {
        return type;
    }

    @Override
    public String toString() {
        // Kind 3 "denied" with details 5 "no" prints "3: denied: 5: no"; without details, only "3:
        // denied".
        return details == null ? type.toString() : type + ": " + details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.code);
        dest.writeString(type.message);
        dest.writeParcelable(details, flags);
    }

    /** The kind of an error: a code and what it means. */
    public static final class Builder {
        public final int code;
        public final String message;

        public Builder(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return code + ": " + message;
        }
    }
}
