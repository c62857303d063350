package exam.support;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.decoder.Decoder;

/**
 * Receives clock ticks, with the tick value passed as a long.
 */
public interface TickListener extends Decoder<TimedRecord, SubtitleOutputBuffer, SubtitleDecoderException> {

    void onTick(long tickWave);
}
