/*
 * Immutable ICY stream metadata entry holding the raw bytes plus a title and URL. It passes the
 * title to MediaMetadata and compares and hashes by the raw bytes alone. It round-trips through a
 * Parcel via CREATOR.
 */
package exam.support;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * ICY 메타데이터입니다.
 */
public final class IcyMetadata implements Metadata.Entry {

    /**
     * Rebuilds entries through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<IcyMetadata> CREATOR = new Parcelable.Creator<IcyMetadata>() {

        @Override
        public IcyMetadata createFromParcel(Parcel in) {
            return new IcyMetadata(in);
        }

        @Override
        public IcyMetadata[] newArray(int size) {
            return new IcyMetadata[size];
        }
    };

    /**
     * 원본 ICY 메타데이터
     */
    public final byte[] rawMetadata;

    /**
     * 제목입니다.
     */
    public final String title;

    /**
     * URL입니다.
     */
    public final String url;

    /**
     * @param rawMetadata 원본 ICY 메타데이터입니다.
     * @param title       제목입니다.
     * @param url         URL입니다.
     */
    public IcyMetadata(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // Only the title is exported; a null title leaves the builder unchanged.
        String t = title;
        if (t != null) {
            builder.setTitle(t);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IcyMetadata other = (IcyMetadata) o;
        // Only the raw bytes decide equality, so entries with the same bytes but a different title
        // or url are equal; hashCode agrees with this.
        return Arrays.equals(rawMetadata, other.rawMetadata);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(rawMetadata);
    }

    @Override
    public String toString() {
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"", title, url, rawMetadata.length);
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is byte array, title, url, and the Parcel constructor reads in that same
        // order; changing one without the other mixes up the fields.
        dest.writeByteArray(rawMetadata);
        dest.writeString(title);
        dest.writeString(url);
    }

    public IcyMetadata(Parcel in) {
        // createByteArray yields null when a null array was written, and checkNotNull then throws
        // rather than leaving rawMetadata null.
        rawMetadata = Assertions.checkNotNull(in.createByteArray());
        title = in.readString();
        url = in.readString();
    }

    @Override
    public Format getWrappedMetadataFormat() {
        // Both wrapped-metadata methods defer to the Metadata.Entry defaults.
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }
}
