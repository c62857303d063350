/*
 * Fixes Decoder's type parameters to subtitle input and output buffers and the subtitle exception,
 * and adds one call that passes the playback position in microseconds.
 */
package exam.support;

import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.decoder.Decoder;

/**
 * Decodes subtitle input buffers; setPositionUs passes the current playback position.
 */
public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {

    void setPositionUs(long positionUs);
}
