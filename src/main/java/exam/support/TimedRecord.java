package exam.support;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public class TimedRecord extends DecoderInputBuffer {
  public long timestamp;

  public TimedRecord() {
    // Passes 1 to BaseRecord; timestamp stays 0 until assigned.
    super(1);

  }

}
