package exam.support;

import android.graphics.PorterDuff;

/**
 * Tint defaults. TintManager uses the mode when a tint has a list but no mode.
 */
public final class TintConstants {
    /** The blend mode a tint uses until one is set. */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
