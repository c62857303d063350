/*
 * Decoder exception that also records the surface's identity hash and whether the surface was
 * valid when the exception was created.
 */
package exam.support;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException;
import android.view.Surface;

public class SurfaceRenderException extends MediaCodecDecoderException
{
    public final int surfaceHash;
    public final boolean surfaceValid;

    public SurfaceRenderException(Throwable cause, MediaCodecInfo codecInfo, Surface surface) {
        super(cause, codecInfo);

        this.surfaceHash = System.identityHashCode(surface);

        // A null surface counts as valid, and it gives an identity hash of 0.
        this.surfaceValid = surface == null || surface.isValid();
    }
}
