/*
 * Tracks and applies the tint of a view's background. applySupportBackgroundTint reads three
 * TintInfo slots: tintInfo holds tint set through the setSupport methods, backgroundTintInfo holds
 * the tint TintManager gives for the current background resource, and tmpTintInfo is scratch space
 * reused by applyCompatTint. Each setter updates its slot and then reapplies the tint. Setting a
 * new background drawable first clears the resource id and the tint taken from that resource.
 * loadFromAttributes reads the starting background, tint and tint mode from XML attributes.
 */
package exam.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

public class ViewBackgroundHelper {
    public final View view;
    public final TintManager tintManager;

    public TintInfo backgroundTintInfo;

    public TintInfo tintInfo;
    public TintInfo tmpTintInfo;

    /**
     * -1 means no known background resource; loadFromAttributes and setBackgroundResource set it,
     * and onSetBackgroundDrawable resets it.
     */
    public int backgroundResId = -1;

    public ViewBackgroundHelper(final View view) {
        this.view = view;
        tintManager = TintManager.get();
    }

    public void loadFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
        final Context context = view.getContext();
        final int[] styleable = R.styleable.ViewBackgroundHelper;

        final androidx.appcompat.widget.TintTypedArray a = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(
                context, attrs, styleable, defStyleAttr, 0);
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view,
                view.getContext(), styleable, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                // Falls back to -1 when the background attribute is not a resource reference.
                backgroundResId = a.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                final ColorStateList tint = tintManager.getTintList(view.getContext(),
                        backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                androidx.core.view.ViewCompat.setBackgroundTintList(view,
                        a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                // The -1 default with a null fallback means an unrecognised mode value gives a
                // null tint mode.
                androidx.core.view.ViewCompat.setBackgroundTintMode(view, androidx.appcompat.widget.DrawableUtils.parseTintMode(
                        a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1),
                        null));
            }
        } finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            a.recycle();
        }
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the tint derived from the old resource is
        // dropped before the tint is reapplied.
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTint(ColorStateList tint) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        // hasTintList stays true even for a null tint, so an explicit null still counts as set;
        // the tint mode setter below works the same way.
        tintInfo.tintList = tint;
        tintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return tintInfo != null ? tintInfo.tintList : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    public void setBackgroundResource(final int resId) {
        backgroundResId = resId;
        // A missing TintManager gives a null tint, which clears backgroundTintInfo.
        setInternalBackgroundTint(tintManager != null
                ? tintManager.getTintList(view.getContext(), resId)
                : null);
        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            // The tint read back through ViewCompat is tried first, and if it applies, nothing
            // else runs. Otherwise tint set through the setSupport methods wins over the tint
            // derived from the resource.
            if (shouldUseFrameworkTint() && applyCompatTint(background)) {
                return;
            }
            if (tintInfo != null) {
                TintManager.applyDrawable(background, tintInfo, view.getDrawableState());
            } else if (backgroundTintInfo != null) {
                TintManager.applyDrawable(background, backgroundTintInfo,
                        view.getDrawableState());
            }
        }
    }

    public void setInternalBackgroundTint(final ColorStateList tint) {
        if (tint != null) {
            if (backgroundTintInfo == null) {
                backgroundTintInfo = new TintInfo();
            }
            backgroundTintInfo.tintList = tint;
            backgroundTintInfo.hasTintList = true;
        } else {
            backgroundTintInfo = null;
        }
        applySupportBackgroundTint();
    }

    public final boolean shouldUseFrameworkTint() {
        // Above API 21 this is true only when a resource-derived tint exists; on API 21 it is
        // always true; below it is never true. For example, on API 23 with backgroundTintInfo null
        // it returns false, and applySupportBackgroundTint goes straight to tintInfo.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                ? backgroundTintInfo != null
                : Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    public final boolean applyCompatTint(final Drawable background) {
        if (tmpTintInfo == null) {
            tmpTintInfo = new TintInfo();
        }
        final TintInfo info = tmpTintInfo;
        // Clearing the reused scratch object stops tint from an earlier call from carrying over.
        info.clear();

        final ColorStateList tintList = androidx.core.view.ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }
        final PorterDuff.Mode mode = androidx.core.view.ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }
        // Returns false when the view reports neither a tint list nor a mode, so the caller falls
        // back to its own TintInfo slots.
        if (info.hasTintList || info.hasTintMode) {
            TintManager.applyDrawable(background, info, view.getDrawableState());
            return true;
        }
        return false;
    }
}
