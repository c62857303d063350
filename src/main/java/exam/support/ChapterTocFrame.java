/*
 * Models an ID3 CTOC (table of contents) frame: an element id, ordered and top-level flags, the
 * ids of its child elements, and nested frames. equals compares all five fields. writeToParcel and
 * the Parcel constructor carry the frame across an Android Parcel, and CREATOR rebuilds it through
 * that constructor. The constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package exam.support;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {

    /**
     * Android calls this when unparcelling, and createFromParcel hands the Parcel straight to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR =
            new Parcelable.Creator<ChapterTocFrame>() {

                @Override
                public ChapterTocFrame createFromParcel(Parcel in) {
                    return new ChapterTocFrame(in);
                }

                @Override
                public ChapterTocFrame[] newArray(int size) {
                    return new ChapterTocFrame[size];
                }
            };

    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childElementIds;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(
            String elementId,
            boolean isOrdered,
            boolean isTopLevel,
            String[] childElementIds,
            Id3Frame[] subFrames) {
        // The fixed id passed here tags every instance as a CTOC frame, whichever constructor
        // builds it.
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another ChapterTocFrame can be equal.
        if (obj == null || ChapterTocFrame.class != obj.getClass()) {
            return false;
        }
        ChapterTocFrame other = (ChapterTocFrame) obj;
        // Both arrays are compared element by element, so two frames holding separate but equal
        // arrays are still equal.
        return isOrdered == other.isOrdered
                && isTopLevel == other.isTopLevel
                && Util.areEqual(elementId, other.elementId)
                && Arrays.equals(childElementIds, other.childElementIds)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // Leaving the arrays out keeps hashes consistent with equals. For example, ordered, not
        // top-level and a null id gives 17, then 528, then 16368, then 507408.
        int result = 17;
        result = 31 * result + (isOrdered ? 1 : 0);
        result = 31 * result + (isTopLevel ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format, and the Parcel constructor reads it back
        // field for field.
        dest.writeString(elementId);
        dest.writeByte((byte) (isOrdered ? 1 : 0));
        dest.writeByte((byte) (isTopLevel ? 1 : 0));
        dest.writeStringArray(childElementIds);
        // subFrames must be non-null here. Its length goes first so the reader can size its array
        // before reading the entries.
        dest.writeInt(subFrames.length);
        for (Id3Frame subFrame : subFrames) {
            dest.writeParcelable(subFrame, 0);
        }
    }

    public ChapterTocFrame(Parcel in) {
        super("CTOC");
        elementId = Util.castNonNull(in.readString());
        // Any nonzero byte reads back as true.
        isOrdered = in.readByte() != 0;
        isTopLevel = in.readByte() != 0;
        childElementIds = Util.castNonNull(in.createStringArray());
        // The count written above sizes the array. Each entry is read with Id3Frame's class
        // loader.
        int subFrameCount = in.readInt();
        subFrames = new Id3Frame[subFrameCount];
        for (int i = 0; i < subFrameCount; i++) {
            subFrames[i] = in.readParcelable(Id3Frame.class.getClassLoader());
        }
    }
}
