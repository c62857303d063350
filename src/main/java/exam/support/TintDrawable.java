/*
 * Builds a drawable from the ConstantState held in a TintState and applies that state's tint list
 * and mode to it. It returns the same TintState as its constant state, so drawables created from
 * that state get the same tint.
 */
package exam.support;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Wraps the drawable of a {@link TintState} and applies its tint list and mode.
 */
public class TintDrawable extends DrawableWrapper {
    public final TintState state;

    public TintDrawable(TintState state, Resources res) {
        // The wrapped drawable has to exist before super is called, so a static helper creates it.
        // It is null when the state holds no wrapped state.
        super(newWrapped(state, res));
        this.state = state;
        Drawable wrapped = getWrappedDrawable();
        // With nothing wrapped there is nothing to tint.
        if (wrapped != null) {
            DrawableCompat.setTintList(wrapped, state.tintList);
            DrawableCompat.setTintMode(wrapped, state.tintMode);
        }
    }

    private static Drawable newWrapped(TintState state, Resources res) {
        if (!state.hasWrappedState()) {
            return null;
        }
        // When Resources are given, the drawable is created against them; otherwise the state's
        // own resources are used.
        return res != null ? state.wrappedState.newDrawable(res) : state.wrappedState.newDrawable();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
