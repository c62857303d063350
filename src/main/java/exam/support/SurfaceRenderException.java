package exam.support;

import android.view.Surface;

public class SurfaceRenderException extends RenderException
{
    public final int surfaceHash;
    public final boolean surfaceValid;

    public SurfaceRenderException(Throwable cause, RenderOptions options, Surface surface) {
        super(cause, options);

        // Records which surface was involved without keeping a reference to it; a null surface
        // gives 0.
        this.surfaceHash = System.identityHashCode(surface);

        // A null surface is recorded as valid.
        this.surfaceValid = surface == null || surface.isValid();
    }
}
