package exam.support;

import com.google.android.exoplayer2.util.Util;

public final class ModeResolver {

    // Maps a format type and bit depth to an encoding; 0 when the pair is not supported.
    public static int getPcmEncodingForType(int type, int bitdepth) {
      switch (type) {
        case 1:
        // Handled the same as type 1.
        case 65534:
          return Util.getPcmEncoding(bitdepth);
        case 3:
          // Type 3 supports only a bit depth of 32, which maps to 4.
          if (bitdepth == 32) {
            return 4;
          }
          return 0;
        default:
          return 0;
      }
    }
}
