/*
 * Decoder input buffer with one extra public field, subsampleOffsetUs, a time offset in
 * microseconds that its filler sets.
 */
package exam.support;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class SubtitleInputBuffer extends DecoderInputBuffer {
  public long subsampleOffsetUs;

  public SubtitleInputBuffer() {
    // Uses normal buffer replacement; subsampleOffsetUs stays 0 until assigned.
    super(BUFFER_REPLACEMENT_MODE_NORMAL);

  }

}
