/*
 * Carries a capture frame rate and a temporal layer count as a metadata entry that can be written
 * to and read from a Parcel. The Parcel constructor and writeToParcel must keep the same field
 * order, a float followed by an int, because CREATOR rebuilds instances through that constructor.
 * The three Metadata.Entry overrides just call the interface defaults. equals and hashCode both
 * use the same two fields, so equal instances hash alike.
 */
package exam.support;

import com.google.common.primitives.Floats;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Format;
import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureParams implements Metadata.Entry {
    public static final Parcelable.Creator<CaptureParams> CREATOR = new Parcelable.Creator<CaptureParams>() {
        @Override
        public CaptureParams createFromParcel(Parcel in) {
            return new CaptureParams(in);
        }

        @Override
        public CaptureParams[] newArray(int size) {
            return new CaptureParams[size];
        }
    };
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public CaptureParams(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = svcTemporalLayerCount;
    }

    /**
     * The fields are read in the order writeToParcel writes them; changing one side without the
     * other would make every read misaligned.
     */
    public CaptureParams(Parcel in) {
        captureFrameRate = in.readFloat();
        temporalLayerCount = in.readInt();
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        Metadata.Entry.super.populateMediaMetadata(builder);
    }

    /**
     * 转换为格式
     */
    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(captureFrameRate);
        dest.writeInt(temporalLayerCount);
    }

    @Override
    public String toString() {
        // The starting capacity of 73 only sizes the buffer; the text grows as needed.
        return new StringBuilder(73).append("smta: captureFrameRate=").append(this.captureFrameRate).append(", svcTemporalLayerCount=").append(this.temporalLayerCount).toString();
    }

    @Override
    public int hashCode() {
        // 527 is 17 × 31. For a float hash h and a layer count of 2, the result is 31 × (527 + h)
        // + 2.
        return (31 * (527 + Floats.hashCode(captureFrameRate))) + temporalLayerCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requiring the exact class means a null or any other type returns false before the cast.
        if (obj == null || CaptureParams.class != obj.getClass()) {
            return false;
        }
        CaptureParams oth = (CaptureParams) obj;
        // The float is compared with !=, so 30.0f and 30.0f match, while values that differ at all
        // do not.
        if (captureFrameRate != oth.captureFrameRate) {
            return false;
        }
        if (temporalLayerCount != oth.temporalLayerCount) {
            return false;
        }
        return true;
    }
}
