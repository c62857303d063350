/*
 * Helpers that wrap or replace an Android drawable with Fresco drawee drawables to add rounding,
 * scaling, a focus point or a matrix. Each apply method returns its input unchanged when the
 * drawable or its settings are null, so calls can be chained without checks. Rounding is chosen by
 * the rounding method: overlay mode wraps the whole drawable in a corner-masking wrapper. Bitmap
 * mode replaces bitmap and color drawables with rounded versions, reaching through forwarding
 * wrappers to the innermost child when needed. Both routes copy circle, radii, border and padding
 * through applyOptions.
 */
package exam.support;

public class DrawableUtils2 {
    /**
     * One shared, fully transparent drawable (color 0 has alpha 0), used as a temporary child
     * while the real child is converted in applyBitmapMode.
     */
    public static final android.graphics.drawable.Drawable TRANSPARENT_DRAWABLE;

    static {
        TRANSPARENT_DRAWABLE = new android.graphics.drawable.ColorDrawable(0);
    }


    public static android.graphics.drawable.Drawable applyOverlay(android.graphics.drawable.Drawable drawable, com.facebook.drawee.generic.RoundingParams options) {
        // Only the OVERLAY_COLOR rounding method is handled here; bitmap-only rounding falls
        // through unchanged and is left to applyBitmapMode.
        if ((drawable != null) && ((options != null) && (options.getRoundingMethod() == com.facebook.drawee.generic.RoundingParams.RoundingMethod.OVERLAY_COLOR))) {
            com.facebook.drawee.drawable.RoundedCornersDrawable overlay = new com.facebook.drawee.drawable.RoundedCornersDrawable(drawable);
            exam.support.DrawableUtils2.applyOptions(overlay, options);
            overlay.setOverlayColor(options.getOverlayColor());
            return overlay;
        }
        return drawable;
    }

    /**
     * Only BitmapDrawable and ColorDrawable have rounded counterparts; any other type is returned
     * as is, and the rounding options are not applied to it. The options must be non-null, since
     * applyOptions reads them.
     */
    public static android.graphics.drawable.Drawable convertDrawable(android.graphics.drawable.Drawable drawable, com.facebook.drawee.generic.RoundingParams options, android.content.res.Resources resources) {
        android.graphics.drawable.Drawable result = drawable;
        if ((drawable instanceof android.graphics.drawable.BitmapDrawable)) {
            com.facebook.drawee.drawable.RoundedBitmapDrawable rounded = new com.facebook.drawee.drawable.RoundedBitmapDrawable(resources, ((android.graphics.drawable.BitmapDrawable)drawable).getBitmap(), ((android.graphics.drawable.BitmapDrawable)drawable).getPaint());
            result = rounded;
            exam.support.DrawableUtils2.applyOptions(rounded, options);
        } else if ((drawable instanceof android.graphics.drawable.ColorDrawable)) {
            result = com.facebook.drawee.drawable.RoundedColorDrawable.fromColorDrawable(((android.graphics.drawable.ColorDrawable)drawable));
            exam.support.DrawableUtils2.applyOptions(((com.facebook.drawee.drawable.RoundedColorDrawable)result), options);
        }
        return result;
    }

    // Follows nested providers down to the innermost one.
    public static com.facebook.drawee.drawable.DrawableParent unwrap(com.facebook.drawee.drawable.DrawableParent provider) {
        com.facebook.drawee.drawable.DrawableParent current = provider;
        while (true) {
            android.graphics.drawable.Drawable child = current.getDrawable();
            // Stops at a child that is not a parent, or at a parent whose child is itself, which
            // would otherwise loop forever. Example: A wraps B, B wraps a BitmapDrawable, so B is
            // returned.
            if ((child == current) || !(child instanceof com.facebook.drawee.drawable.DrawableParent)) {
                return current;
            }
            current = ((com.facebook.drawee.drawable.DrawableParent)child);
        }
    }

    public static android.graphics.drawable.Drawable applyScaleWithFocus(android.graphics.drawable.Drawable drawable, exam.support.ImageTransform transform, android.graphics.PointF focusPoint) {
        if (!((drawable == null) || (transform == null))) {
            com.facebook.drawee.drawable.ScaleTypeDrawable scaled = new com.facebook.drawee.drawable.ScaleTypeDrawable(drawable, transform);
            if (focusPoint != null) {
                scaled.setFocusPoint(focusPoint);
            }
            return scaled;
        }
        return drawable;
    }

    /**
     * Copies every rounding setting onto the target; options must not be null. Border color and
     * width are set together in one call.
     */
    public static void applyOptions(com.facebook.drawee.drawable.Rounded params, com.facebook.drawee.generic.RoundingParams options) {
        params.setCircle(options.getRoundAsCircle());
        params.setRadii(options.getCornersRadii());
        params.setBorder(options.getBorderColor(), options.getBorderWidth());
        params.setPadding(options.getPadding());
    }

    public static android.graphics.drawable.Drawable applyBitmapMode(android.graphics.drawable.Drawable drawable, com.facebook.drawee.generic.RoundingParams options, android.content.res.Resources resources) {
        android.graphics.drawable.Drawable result;
        // A null drawable, null options or any method other than BITMAP_ONLY passes the drawable
        // through untouched.
        if ((drawable == null) || ((options == null) || (options.getRoundingMethod() != com.facebook.drawee.generic.RoundingParams.RoundingMethod.BITMAP_ONLY))) {
            result = drawable;
        } else if ((drawable instanceof com.facebook.drawee.drawable.ForwardingDrawable)) {
            // For a forwarding wrapper only the child of its innermost parent is replaced, so the
            // caller gets back the very object it passed in.
            com.facebook.drawee.drawable.DrawableParent provider = exam.support.DrawableUtils2.unwrap(((com.facebook.drawee.drawable.ForwardingDrawable)drawable));
            // Swap in the placeholder, convert the previous child and put the converted one back
            provider.setDrawable(exam.support.DrawableUtils2.convertDrawable(provider.setDrawable(exam.support.DrawableUtils2.TRANSPARENT_DRAWABLE), options, resources));
            result = drawable;
        } else {
            result = exam.support.DrawableUtils2.convertDrawable(drawable, options, resources);
        }
        return result;
    }

    public static android.graphics.drawable.Drawable applyScaleType(android.graphics.drawable.Drawable drawable, exam.support.ImageTransform transform) {
        return exam.support.DrawableUtils2.applyScaleWithFocus(drawable, transform, null);
    }

    public static android.graphics.drawable.Drawable applyMatrix(android.graphics.drawable.Drawable drawable, android.graphics.Matrix matrix) {
        return ((drawable == null) || (matrix == null) ? drawable : new com.facebook.drawee.drawable.MatrixDrawable(drawable, matrix));
    }
}
