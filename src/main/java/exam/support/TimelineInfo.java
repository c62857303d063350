/*
 * Parses a splice-command record from a ParsableByteArray into an immutable object and carries it
 * across Parcels. readFrom reads a start position and a flag byte. When the top bit of that byte
 * is clear, it goes on to read more flags, an optional duration, a chunk list for non-live data,
 * an optional 33-bit presentation time and then bitrate, sample rate and channel count. It builds
 * the object through the long constructor. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order, with the chunk count and entries nested in the middle.
 */
package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parcelable record read from a {@link ParsableByteArray}; its list of chunk entries is unmodifiable.
 */
public final class TimelineInfo extends SpliceCommand {

  /**
   * Immutable chunk entry. Its parcel layout is index, timeUs, byteOffset, and writeToParcel and
   * readFrom must keep that order.
   */
  public static final class ChunkEntry {
    public final int index;
    public final long timeUs;
    public final long byteOffset;

    public ChunkEntry(int index, long timeUs, long byteOffset) {
      this.index = index;
      this.timeUs = timeUs;
      this.byteOffset = byteOffset;
    }

    public void writeToParcel(Parcel dest) {
      dest.writeInt(index);
      dest.writeLong(timeUs);
      dest.writeLong(byteOffset);
    }

    public static ChunkEntry readFrom(Parcel source) {
      // Java evaluates the arguments left to right, so the first readLong becomes timeUs and the
      // second byteOffset, matching writeToParcel.
      return new TimelineInfo.ChunkEntry(source.readInt(), source.readLong(), source.readLong());
    }
  }

  public static TimelineInfo readFrom(ParsableByteArray reader, long unixTimeUs, TimestampAdjuster mappingFunction) {
    long startPositionUs = reader.readUnsignedInt();
    // Only bit 7 of this byte counts. When it is set, nothing more is read and every other field
    // keeps its default.
    boolean hasStartTime = (reader.readUnsignedByte() & (1 << 7)) != 0;
    List<TimelineInfo.ChunkEntry> chunks = Collections.emptyList();
    long duration = C.TIME_UNSET;
    boolean isLive = false;
    boolean isEncrypted = false;
    boolean isSeekable = false;
    boolean isPartial = false;
    long presentationPts = C.TIME_UNSET;
    int bitrate = 0;
    int sampleRate = 0;
    int channelCount = 0;

    if (!hasStartTime) {
      int flags = reader.readUnsignedByte();
      isSeekable = (flags & (1 << 7)) != 0;
      isLive = (flags & (1 << 6)) != 0;
      boolean hasPresentationTime = (flags & (1 << 5)) != 0;
      isEncrypted = (flags & (1 << 4)) != 0;

      // A duration is parsed only for live, unencrypted data; otherwise it stays C.TIME_UNSET.
      if (isLive && !isEncrypted) {
        duration = TimeParser.parseTime(reader, unixTimeUs);
      }

      // Chunks are read only for non-live data. The count is one unsigned byte, so there are at
      // most 255 entries. Encrypted data carries no times, so timeUs stays C.TIME_UNSET before it
      // goes to adjustTsTimestamp.
      if (!isLive) {
        int numItems = reader.readUnsignedByte();
        chunks = new ArrayList<>(numItems);
        for (int i = 0; i < numItems; i++) {
          int chunkIndex = reader.readUnsignedByte();
          long timeUs = C.TIME_UNSET;
          if (!isEncrypted) {
            timeUs = TimeParser.parseTime(reader, unixTimeUs);
          }
          long byteOffset = mappingFunction.adjustTsTimestamp(timeUs);
          chunks.add(new TimelineInfo.ChunkEntry(chunkIndex, timeUs, byteOffset));
        }
      }

      if (hasPresentationTime) {
        long presentationTime = reader.readUnsignedByte();
        isPartial = (presentationTime & (1L << 7)) != 0;
        // Bit 0 of the first byte becomes bit 32 above the next 32 bits, giving a 33-bit tick
        // count, and bit 7 of the same byte sets isPartial. Example: 0x81 then 0 gives 2^32 ticks
        // with isPartial true. The ticks are then turned into microseconds by *1000/90, so 90000
        // ticks give 1000000.
        presentationTime = ((presentationTime & 1) << 32) | reader.readUnsignedInt();
        // Convert to us. The original (33 bit) value is defined as 1/90000 units.
        presentationPts = (presentationTime * 1000) / 90;
      }

      // These three follow whatever optional parts the flags selected, so where they sit in the
      // input depends on those flags.
      bitrate = reader.readUnsignedShort();
      sampleRate = reader.readUnsignedByte();
      channelCount = reader.readUnsignedByte();
    }
    // This runs for every record, including ones where duration was never parsed and is still
    // C.TIME_UNSET.
    long endPositionByteOffset = mappingFunction.adjustTsTimestamp(duration);

    return new TimelineInfo(startPositionUs, hasStartTime, isSeekable, isLive, isEncrypted,
        duration, endPositionByteOffset, chunks, isPartial, presentationPts, bitrate,
        sampleRate, channelCount);

  }

  public final long startPosition;

  public final boolean hasStartTime;

  public final boolean isSeekable;

  public final boolean isLive;

  public final boolean isEncrypted;

  public final long endPosition;

  public final long duration;

  public final List<ChunkEntry> chunks;

  public final boolean isPartial;

  public final long presentationTime;

  public final int bitrate;

  public final int sampleRate;

  public final int channelCount;


  public TimelineInfo(long startPosition, boolean hasStartTime, boolean isSeekable,
      boolean isLive, boolean isEncrypted, long endPosition,
      long endPositionByteOffset, List<TimelineInfo.ChunkEntry> chunks, boolean isPartial,
      long presentationTime, int bitrate, int sampleRate, int channelCount) {
    this.startPosition = startPosition;
    this.hasStartTime = hasStartTime;
    this.isSeekable = isSeekable;
    this.isLive = isLive;
    this.isEncrypted = isEncrypted;
    this.endPosition = endPosition;
    this.duration = endPositionByteOffset;
    // unmodifiableList wraps the caller's list as a view and does not copy it, so changes made
    // through the caller's reference still show here.
    this.chunks = Collections.unmodifiableList(chunks);
    this.isPartial = isPartial;
    this.presentationTime = presentationTime;
    this.bitrate = bitrate;
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
  }

  public TimelineInfo(Parcel in) {
    startPosition = in.readLong();
    // Each boolean travels as a single byte, 1 for true; any other byte reads as false.
    hasStartTime = in.readByte() == 1;
    isSeekable = in.readByte() == 1;
    isLive = in.readByte() == 1;
    isEncrypted = in.readByte() == 1;
    endPosition = in.readLong();
    duration = in.readLong();
    // writeToParcel writes this count right before the entries, so the loop reads exactly that
    // many ChunkEntry records.
    int numItems = in.readInt();
    List<ChunkEntry> chunks = new ArrayList<>(numItems);
    for (int i = 0; i < numItems; i++) {
      chunks.add(TimelineInfo.ChunkEntry.readFrom(in));
    }
    this.chunks = Collections.unmodifiableList(chunks);
    isPartial = in.readByte() == 1;
    presentationTime = in.readLong();
    bitrate = in.readInt();
    sampleRate = in.readInt();
    channelCount = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(startPosition);
    dest.writeByte((byte) (hasStartTime ? 1 : 0));
    dest.writeByte((byte) (isSeekable ? 1 : 0));
    dest.writeByte((byte) (isLive ? 1 : 0));
    dest.writeByte((byte) (isEncrypted ? 1 : 0));
    dest.writeLong(endPosition);
    dest.writeLong(duration);
    int numItems = chunks.size();
    dest.writeInt(numItems);
    for (int i = 0; i < numItems; i++) {
      chunks.get(i).writeToParcel(dest);
    }
    dest.writeByte((byte) (isPartial ? 1 : 0));
    dest.writeLong(presentationTime);
    dest.writeInt(bitrate);
    dest.writeInt(sampleRate);
    dest.writeInt(channelCount);
  }

  /**
   * Rebuilds instances through the Parcel constructor, which reads fields in the order
   * writeToParcel wrote them.
   */
  public static final Parcelable.Creator<TimelineInfo> CREATOR
      = new Parcelable.Creator<TimelineInfo>() {
    @Override
    public TimelineInfo createFromParcel(Parcel in) {
      return new TimelineInfo(in);
    }

    @Override
    public TimelineInfo[] newArray(int size) {
      return new TimelineInfo[size];
    }
  };
}
