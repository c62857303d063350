package exam.support;

import com.google.android.exoplayer2.Format;
import android.media.MediaFormat;

public interface FrameListener {
        void onFrame(long count, long length, Format info, MediaFormat format);
}
