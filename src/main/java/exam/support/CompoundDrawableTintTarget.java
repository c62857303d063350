package exam.support;

/**
 * A view whose compound drawables can be tinted.
 */
public interface CompoundDrawableTintTarget {
    /**
     * Sets the tint list applied to this object's compound drawables.
     */
    void setSupportCompoundDrawablesTintList(android.content.res.ColorStateList tint);

    /**
     * Sets the blending mode used to apply the tint to this object's compound drawables.
     */
    void setSupportCompoundDrawablesTintMode(android.graphics.PorterDuff.Mode tintMode);
}
