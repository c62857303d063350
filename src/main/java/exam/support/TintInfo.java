package exam.support;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A tint list and mode, each with a flag telling whether it was set.
 */
public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * These flags, not null checks, tell whether a value was set. A tint list set to null still
     * counts as set.
     */
    public boolean hasTintMode;
    public boolean hasTintList;

    public void clear() {
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}
