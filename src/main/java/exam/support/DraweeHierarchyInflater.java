/*
 * Turns XML attributes from the GenericDraweeHierarchy styleable into settings on a
 * GenericDraweeHierarchyBuilder. createBuilder makes a builder from the context's Resources and
 * hands it to populateBuilder. populateBuilder walks only the attributes present in the TypedArray
 * and passes each one to a builder setter, using loadDrawable for drawable references and
 * getScaleType for scale-type enums. Border, overlay and circle settings go straight into a
 * RoundingParams that ensureRoundingParams creates on first use. Corner radius, per-corner flags
 * and the progress bar rotation are collected in locals and applied after the loop, once the
 * TypedArray has been recycled.
 */
package exam.support;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.R;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

/**
 * Inflater that helps creating generic hierarchies from XML.
 */
public class DraweeHierarchyInflater {

    /**
     * When the attribute holds no resource reference, returns null so the caller's setter receives
     * null instead of a failed lookup; otherwise it resolves through the single-argument
     * Resources.getDrawable, which applies no theme.
     */
    public static Drawable loadDrawable(
            Context context,
            TypedArray gdhAttrs,
            int attr) {
        int id = gdhAttrs.getResourceId(attr, Resources.ID_NULL);
        if (id == Resources.ID_NULL) {
            return null;
        }
        return context.getResources().getDrawable(id);
    }

    /**
     * populateBuilder calls this only for indices the TypedArray lists, and passes the result
     * straight to a builder setter, so an explicit -1 reaches that setter as null.
     */
    public static ImageTransform getScaleType(
            TypedArray gdhAttrs,
            int attr) {
        // -1 means no scale type; any unlisted value, including the -2 default, is rejected
        int scaleTypeIndex = gdhAttrs.getInt(attr, -2);
        // Example: a stored value of 6 selects CENTER_CROP, while 8 throws a RuntimeException that
        // propagates out of populateBuilder after its finally block recycles the array.
        switch (scaleTypeIndex) {
            case -1:
                return null;
            case 0:
                return ImageTransform.FIT_XY;
            case 1:
                return ImageTransform.FIT_START;
            case 2:
                return ImageTransform.FIT_CENTER;
            case 3:
                return ImageTransform.FIT_END;
            case 4:
                return ImageTransform.CENTER;
            case 5:
                return ImageTransform.CENTER_INSIDE;
            case 6:
                return ImageTransform.CENTER_CROP;
            case 7:
                return ImageTransform.FOCUS_CROP;
            default:
                throw new RuntimeException("XML attribute not specified!");
        }
    }

    /**
     * Creates RoundingParams on first use, so every rounding attribute writes into the same
     * instance.
     */
    public static RoundingParams ensureRoundingParams(GenericDraweeHierarchyBuilder builder) {
        // A RoundingParams already set on the builder before population is kept, so its earlier
        // settings survive alongside those from XML.
        if (builder.getRoundingParams() == null) {
            builder.setRoundingParams(new RoundingParams());
        }
        return builder.getRoundingParams();
    }

    /**
     * A fresh builder built on the context's Resources, then populated; with null attrs it comes
     * back with only the builder's own defaults.
     */
    public static GenericDraweeHierarchyBuilder createBuilder(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources);
        return DraweeHierarchyInflater.populateBuilder(builder, context, attrs);
    }

    /**
     * Fills in builder with data from provided attributes
     *
     * @param builder       builder to populate (starting values will be overwritten if included)
     * @return               same builder for chaining
     */
    public static GenericDraweeHierarchyBuilder populateBuilder(
            final GenericDraweeHierarchyBuilder builder,
            Context context,
            AttributeSet attrs) {
        // Rotation and corner values are gathered across the loop and applied afterwards, because
        // they combine attributes that may arrive in any index order.
        int rotationDuration = 0;

        float cornerRadius = 0f;
        // All four corners default to rounded, so a radius alone rounds every corner and each
        // roundX attribute can only opt a corner out or back in.
        boolean roundTopLeft = true;
        boolean roundTopRight = true;
        boolean roundBottomRight = true;
        boolean roundBottomLeft = true;

        // With null attrs nothing is read; rotationDuration stays 0 and cornerRadius stays 0, so
        // neither post-loop step changes the builder.
        if (attrs != null) {
            // The returned array must be recycled, which the finally block guarantees even when
            // getScaleType throws partway through the loop.
            TypedArray gdhAttrs = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.GenericDraweeHierarchy);
            try {
                // getIndexCount counts only attributes actually set, so absent ones keep the
                // builder's starting values; getIndex maps position i to the styleable index
                // compared below, and unmatched indices are ignored.
                int numAttributes = gdhAttrs.getIndexCount();
                for (int i = 0; i < numAttributes; i++) {
                    int attr = gdhAttrs.getIndex(i);
                    if (attr == R.styleable.GenericDraweeHierarchy_actualImageScaleType) {
                        builder.setActualImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_placeholderImage) {
                        builder.setPlaceholderImage(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage) {
                        builder.setPressedStateOverlay(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_progressBarImage) {
                        builder.setProgressBarImage(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_fadeDuration) {
                        builder.setFadeDuration(gdhAttrs.getInt(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_viewAspectRatio) {
                        builder.setDesiredAspectRatio(gdhAttrs.getFloat(attr, 0.0f));
                    } else if (attr
                            == R.styleable.GenericDraweeHierarchy_placeholderImageScaleType) {
                        builder.setPlaceholderImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_retryImage) {
                        builder.setRetryImage(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_retryImageScaleType) {
                        builder.setRetryImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_failureImage) {
                        builder.setFailureImage(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_failureImageScaleType) {
                        builder.setFailureImageScaleType(getScaleType(gdhAttrs, attr));
                    } else if (attr
                            == R.styleable.GenericDraweeHierarchy_progressBarImageScaleType) {
                        builder.setProgressBarImageScaleType(getScaleType(gdhAttrs, attr));
                    }  else if (attr
                            == R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
                        // Only recorded here, because progressBarImage may come later in index
                        // order; the wrap happens after the loop.
                        rotationDuration = gdhAttrs.getInteger(attr, rotationDuration);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_backgroundImage) {
                        builder.setBackground(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_overlayImage) {
                        builder.setOverlay(
                                DraweeHierarchyInflater.loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundAsCircle) {
                        // Circle, overlay color, border width, border color and padding write into
                        // RoundingParams immediately, creating it on the first such attribute.
                        ensureRoundingParams(builder).setRoundAsCircle(
                                gdhAttrs.getBoolean(attr, false));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundedCornerRadius) {
                        // The dimension is read as whole pixels and stored as a float; the (int)
                        // cornerRadius fallback keeps the prior value, 0 on the first read.
                        cornerRadius = gdhAttrs.getDimensionPixelSize(attr, (int) cornerRadius);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopLeft) {
                        roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundTopRight) {
                        roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomLeft) {
                        roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundBottomRight) {
                        roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundWithOverlayColor) {
                        ensureRoundingParams(builder).setOverlayColor(gdhAttrs.getColor(attr, 0x0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderWidth) {
                        ensureRoundingParams(builder).setBorderWidth(
                                gdhAttrs.getDimensionPixelSize(attr, 0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderColor) {
                        ensureRoundingParams(builder).setBorderColor(gdhAttrs.getColor(attr, 0x0));
                    } else if (attr == R.styleable.GenericDraweeHierarchy_roundingBorderPadding) {
                        ensureRoundingParams(builder).setPadding(
                                gdhAttrs.getDimensionPixelSize(attr, 0));
                    }
                }
            } finally {
                // Nothing below reads the array after recycling; the later steps work only from
                // locals and the builder.
                gdhAttrs.recycle();
            }
        }
        // Wraps whatever progress bar image the builder holds, whether it came from XML or was set
        // earlier; an interval of 0 or less leaves the image unwrapped.
        if (builder.getProgressBarImage() != null && rotationDuration > 0) {
            Drawable drawable = new AutoRotateDrawable(builder.getProgressBarImage(),
                    rotationDuration);
            // Replaces the image with the wrapper, so populating the same builder twice with an
            // interval set wraps the already-wrapped drawable again.
            builder.setProgressBarImage(drawable);
        }
        // Radius 8 with roundTopRight false gives radii 8, 0, 8, 8 in top-left, top-right,
        // bottom-right, bottom-left order; RoundingParams is only created here when the radius is
        // positive.
        if (cornerRadius > 0) {
            // Overwrites any corner radii already in the params; when the radius is 0, existing
            // radii are left as they were.
            ensureRoundingParams(builder).setCornersRadii(
                    roundTopLeft ? cornerRadius : 0,
                    roundTopRight ? cornerRadius : 0,
                    roundBottomRight ? cornerRadius : 0,
                    roundBottomLeft ? cornerRadius : 0);
        }
        // The same builder instance that came in, so callers may chain calls or ignore the return
        // value.
        return builder;
    }
}
