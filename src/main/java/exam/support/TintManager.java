package exam.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

import java.lang.reflect.Method;

/**
 * Gives the default tint of appcompat's drawables by resource id and applies tints to drawables.
 */
public final class TintManager {
    private static TintManager instance;

    public final AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
    /**
     * Found once and kept. It is guarded by the instance lock, as getTintList is synchronized.
     */
    private Method tintListMethod;

    public static synchronized TintManager get() {
        if (instance == null) {
            instance = new TintManager();
        }
        return instance;
    }

    /** The tint appcompat gives the drawable resource, or null when it gives none. */
    public synchronized ColorStateList getTintList(Context context, int resId) {
        try {
            // The drawable manager keeps its tint table to itself.
            if (tintListMethod == null) {
                // Looked up by name and signature. If AppCompatDrawableManager has no such method,
                // every call tries again and gives null.
                tintListMethod = AppCompatDrawableManager.class.getDeclaredMethod("getTintList", Context.class, int.class);
                tintListMethod.setAccessible(true);
            }
            // A failed invoke gives null, including an exception thrown inside getTintList, since
            // that arrives as a ReflectiveOperationException.
            return (ColorStateList) tintListMethod.invoke(drawableManager, context, resId);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Sets the colour filter for the tint in the drawable's state, or clears it when no tint is set. */
    public static void applyDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            // A tint list without a mode uses SRC_IN.
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : TintConstants.DEFAULT_TINT_MODE;
            // A list that is set but null, or a mode that is set but null, removes the filter.
            if (list == null || mode == null) {
                drawable.setColorFilter(null);
            } else {
                // A state the list has no colour for gives 0, which is fully transparent.
                int color = list.getColorForState(state, 0);
                drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
