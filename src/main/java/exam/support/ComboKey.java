package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Phone number split into country code and remainder, with an optional label.
 */
public final class ComboKey implements Parcelable {

    public final String code;

    public final String number;

    public final String label;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code);
        parcel.writeString(number);
        parcel.writeString(label);
    }

    public static final Creator<ComboKey> CREATOR = new Creator<ComboKey>() {
        @Override
        public ComboKey createFromParcel(Parcel source) {
            return new ComboKey(source);
        }

        @Override
        public ComboKey[] newArray(int size) {
            return new ComboKey[size];
        }
    };

    /**
     * Create a new instance.
     *
     * @param code the country code
     * @param number the rest of the number after the country code
     * @param label the label for this number
     */
    public ComboKey(String code, String number, String label) {
        // Code and number are never null from this constructor, so toString never prints "null";
        // the label may stay null.
        this.number = TextUtil.nullToEmpty(number);
        this.code = TextUtil.nullToEmpty(code);
        this.label = label;
    }

    /**
     * Parcel-required method.
     */
    public ComboKey(Parcel source) {
        // Fields are read in the same order writeToParcel writes them; changing either order
        // corrupts instances.
        this.code = source.readString();
        this.number = source.readString();
        this.label = source.readString();
    }

    public String getCode() {
        return code;
    }

    /**
     * Joins the parts without the plus sign, e.g. code "44" and number "2071" give "442071".
     */
    public String getFullNumber() {
        return code + number;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the string form only, so the label is ignored.
        return o instanceof ComboKey && this.toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "+" + code + number;
    }
}
