/*
 * Holds the shareable tint color list and blend mode, plus a wrapped drawable's constant state,
 * and builds TintDrawable instances from them.
 */
package exam.support;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintState extends Drawable.ConstantState {
    public int changingConfigs;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = TintConstants.DEFAULT_TINT_MODE;
    public Drawable.ConstantState wrappedState;

    /**
     * A null source keeps the defaults: no tint list, the default mode and no wrapped state.
     */
    public TintState(TintState state) {
        if (state != null) {
            changingConfigs = state.changingConfigs;
            wrappedState = state.wrappedState;
            tintList = state.tintList;
            tintMode = state.tintMode;
        }
    }

    @Override
    public int getChangingConfigurations() {
        // Combines its own flags with the wrapped state's, so 0x1 and 0x4 give 0x5; without a
        // wrapped state only its own flags count.
        return changingConfigs | (wrappedState != null ? wrappedState.getChangingConfigurations() : 0);
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        // Each call passes this same state object to a new drawable.
        return new TintDrawable(this, res);
    }

    public boolean hasWrappedState(){
        return wrappedState != null;
    }
}
