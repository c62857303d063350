package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.WavUtil;
import com.google.android.exoplayer2.util.Util;

public final class ModeResolver {

    // Maps a format type and bit depth to an encoding; ENCODING_INVALID when the pair is not supported.
    public static int getPcmEncodingForType(int type, int bitdepth) {
      switch (type) {
        case WavUtil.TYPE_PCM:
        // Handled the same as TYPE_PCM.
        case WavUtil.TYPE_WAVE_FORMAT_EXTENSIBLE:
          return Util.getPcmEncoding(bitdepth);
        case WavUtil.TYPE_FLOAT:
          // TYPE_FLOAT supports only a bit depth of 32.
          if (bitdepth == 32) {
            return C.ENCODING_PCM_FLOAT;
          }
          return C.ENCODING_INVALID;
        default:
          return C.ENCODING_INVALID;
      }
    }
}
