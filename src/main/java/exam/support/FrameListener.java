/*
 * Callback receiving a frame's two timestamps along with its ExoPlayer Format and platform
 * MediaFormat.
 */
package exam.support;

import com.google.android.exoplayer2.Format;
import android.media.MediaFormat;

public interface FrameListener {
        void onFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
