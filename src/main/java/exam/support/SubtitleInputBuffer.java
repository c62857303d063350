package exam.support;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class SubtitleInputBuffer extends DecoderInputBuffer {
  public long subsampleOffsetUs;

  public SubtitleInputBuffer() {
    // Passes 1 to DecoderInputBuffer; subsampleOffsetUs stays 0 until assigned.
    super(1);

  }

}
