/*
 * Builds a seek table from a VBRI header and uses it for time-to-byte and byte-to-time lookups.
 * parse reads the frame count and the table layout, spreads the entries evenly over the total
 * duration, and adds up segment sizes into byte offsets. getSeekPoints and getTimeUs run floor
 * searches over the resulting parallel arrays, and the data end is the position reached after the
 * last entry.
 */
package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * A {@link Seeker} for VBRI headers.
 */
public final class VbriSeeker implements Seeker {

  /**
   * Creates a new VBRI seeker.
   *
   * @param dataEndPosition The expected end position of the data, or -1 if it is unknown.
   * @param mpegAudioHeader The MPEG audio header associated with the frame containing the VBRI
   *     header.
   * @param frame The data in the frame directly following the MPEG audio header.
   * @return A new seeker based on a VBRI header, or null if the header is invalid.
   */
  public static VbriSeeker parse(long dataEndPosition, long position, MpegAudioUtil.Header mpegAudioHeader,
      ParsableByteArray frame) {
    frame.skipBytes(10);
    int numFrames = frame.readInt();
    if (numFrames <= 0) {
      return null;
    }

    // Sample rates at or above 32000 take 1152 samples per frame, lower ones 576. For example, 100
    // frames at 44100 Hz give 100 × 1,000,000 × 1152 / 44100, about 2,612,244 µs.
    int samplesPerFrame =
        mpegAudioHeader.sampleRate >= 32000 ? 1152 : 576;
    long durationUs =
        Util.scaleLargeTimestamp(numFrames, C.MICROS_PER_SECOND * samplesPerFrame,
            mpegAudioHeader.sampleRate);
    int numTableEntries = frame.readUnsignedShort();
    int scale = frame.readUnsignedShort();
    int entrySize = frame.readUnsignedShort();

    // Skip two bytes before the table.
    frame.skipBytes(2);

    long[] timesUs = new long[numTableEntries];
    long[] offsets = new long[numTableEntries];
    long nextSamplePosition = position + mpegAudioHeader.frameSize;
    for (int index = 0; index < numTableEntries; index++) {
      // Entries are evenly spaced in time: 4 entries over 2,000,000 µs fall at 0, 500,000,
      // 1,000,000 and 1,500,000 µs.
      timesUs[index] = (index * durationUs) / numTableEntries;
      // Ensure the offset is at least nextSamplePosition.
      offsets[index] = Math.max(position, nextSamplePosition);

      int segmentSize;
      switch (entrySize) {
        case 1:
          segmentSize = frame.readUnsignedByte();
          break;
        case 2:
          segmentSize = frame.readUnsignedShort();
          break;
        case 3:
          segmentSize = frame.readUnsignedInt24();
          break;
        case 4:
          segmentSize = frame.readUnsignedIntToInt();
          break;
        default:
          // Invalid entry size.
          return null;
      }

      // Each segment covers segmentSize × scale bytes; for example, scale 2 and segment 300 move
      // position on by 600.
      position += segmentSize * scale;
    }

    if (dataEndPosition != C.POSITION_UNSET && dataEndPosition != position) {
      Log.w("VbriSeeker", "VBRI data size mismatch: "
          + dataEndPosition + ", " + position);
    }
    return new VbriSeeker(timesUs, offsets, durationUs, /* dataEndPosition= */ position);
  }

  public final long[] timesUs;
  public final long[] offsets;
  public final long durationUs;
  public final long dataEndPosition;

  public VbriSeeker(long[] timesUs, long[] offsets, long durationUs, long dataEndPosition) {
    this.timesUs = timesUs;
    this.offsets = offsets;
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // With both flags true, the search returns the last entry at or before timeUs and stays in
    // bounds, giving index 0 when timeUs comes before every entry.
    int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timesUs[index], offsets[index]);
    // A second point is added only when the floor entry is before timeUs and is not the last.
    // Times 0, 1000 and 2000 with timeUs 1500 give points 1000 and 2000, while 2500 gives 2000
    // alone.
    if (seekPoint.timeUs < timeUs && index != timesUs.length - 1) {
      SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], offsets[index + 1]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
    return new SeekMap.SeekPoints(seekPoint);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getTimeUs(long position) {
    // Returns the time of the last entry whose offset is at or before position, or the first
    // entry's time when position comes before every offset.
    return timesUs[Util.binarySearchFloor(offsets, position, true, true)];
  }

}
