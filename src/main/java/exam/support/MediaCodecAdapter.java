/*
 * Contract over an Android MediaCodec. A Factory builds an adapter from an immutable
 * Configuration. Callers dequeue input buffer indexes, fill those buffers and queue them, either
 * plain or with CryptoInfo. They then dequeue output indexes together with a BufferInfo and
 * release each output buffer, either rendered or at a given render time. A listener can be
 * registered on a Handler to hear of rendered frames.
 */
package exam.support;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.Format;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecAdapter {

    public interface Factory {
        /**
         * Building an adapter can fail with IOException, so callers must handle that failure at
         * creation time.
         */
        MediaCodecAdapter createAdapter(Configuration configuration) throws IOException;
    }

    public interface OnFrameRenderedListener {
        /**
         * Gets the adapter that rendered the frame, the frame's media time in microseconds and its
         * render time in nanoseconds.
         */
        void onFrameRendered(MediaCodecAdapter mediaCodecAdapter, long mediaTimeUs, long renderTimeNs);
    }

    /**
     * Immutable set of codec setup values; every field is final and is set once in the
     * constructor.
     */
    public static final class Configuration {
        public final MediaCodecInfo codecInfo;
        public final MediaFormat mediaFormat;
        public final Format format;
        public final Surface surface;
        public final MediaCrypto crypto;
        public final int flags;
        public final boolean secure;

        public Configuration(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto crypto, int flags, boolean secure) {
            this.codecInfo = codecInfo;
            this.mediaFormat = mediaFormat;
            this.format = format;
            this.surface = surface;
            this.crypto = crypto;
            this.flags = flags;
            this.secure = secure;
        }

        /**
         * Both factories set flags to 0 and secure to false; this one leaves surface null, and the
         * other takes a surface.
         */
        public static Configuration createWithoutSurface(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format format, MediaCrypto crypto) {
            return new Configuration(codecInfo, mediaFormat, format, null, crypto, 0, false);
        }

        public static Configuration createWithSurface(MediaCodecInfo codecInfo, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto crypto) {
            return new Configuration(codecInfo, mediaFormat, format, surface, crypto, 0, false);
        }
    }

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    int dequeueInputBufferIndex();

    /**
     * This overload releases the buffer at an explicit render time in nanoseconds, while the
     * boolean overload only chooses whether to render.
     */
    void releaseOutputBuffer(int index, long renderTimeNs);

    void setParameters(Bundle parameters);

    void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

    void release();

    void setOutputSurface(Surface surface);

    MediaFormat getOutputFormat();

    void flush();

    void releaseOutputBuffer(int index, boolean render);

    /**
     * Used in place of queueInputBuffer for encrypted samples; the CryptoInfo takes the place of a
     * plain size.
     */
    void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void setVideoScalingMode(int scalingMode);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags);

    boolean isSecure();
}
