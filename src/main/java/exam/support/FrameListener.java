package exam.support;

import android.media.MediaFormat;

public interface FrameListener {
        void onFrame(long count, long length, Request info, MediaFormat format);
}
