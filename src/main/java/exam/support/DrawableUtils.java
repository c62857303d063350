/*
 * Static helpers for Android and Fresco drawables: copy state from one drawable onto another,
 * attach a callback and a transform callback, scale a color's alpha, classify a color's opacity
 * and apply a properties object, with null drawables skipped.
 */
package exam.support;

import android.graphics.drawable.Drawable;

public class DrawableUtils {
    public static void copyProperties(Drawable target, Drawable source) {
        // Copying a drawable onto itself is skipped, and the false argument to setVisible asks not
        // to restart animation.
        if (source != null && target != null && target != source) {
            target.setBounds(source.getBounds());
            target.setChangingConfigurations(source.getChangingConfigurations());
            target.setLevel(source.getLevel());
            target.setVisible(source.isVisible(), false);
            target.setState(source.getState());
        }

    }

    public static void attachCallback(Drawable d, Drawable.Callback callback, com.facebook.drawee.drawable.TransformCallback tintCb) {
        if (d != null) {
            d.setCallback(callback);
            if (d instanceof com.facebook.drawee.drawable.TransformAwareDrawable) {
                ((com.facebook.drawee.drawable.TransformAwareDrawable) d).setTransformCallback(tintCb);
            }

        }
    }

    /**
     * scale maps 0..255 onto 0..256 so that shifting by 8 divides exactly at full alpha; for
     * example destA 200 and targetAlpha 128 give scale 129, and 200*129 >> 8 = 100.
     */
    public static int blendAlpha(int destColor, int targetAlpha) {
        if (targetAlpha == 255) return destColor;
        if (targetAlpha == 0) return destColor & 16777215;

        int destA = destColor >>> 24;
        int scale = targetAlpha + (targetAlpha >> 7);
        int blendedA = destA * scale;
        int alpha = blendedA >> 8;
        return (alpha << 24) | (destColor & 16777215);
    }

    /**
     * Returns -1, -2 or -3, the values of Android's PixelFormat OPAQUE, TRANSPARENT and
     * TRANSLUCENT.
     */
    public static int alphaState(int color) {
        int a = color >>> 24;
        if (a == 255) return -1;

        if (a == 0) return -2;

        return -3;
    }

    public static void applyTo(Drawable drawable, com.facebook.drawee.drawable.DrawableProperties drawableApplier) {
        if (drawable != null && drawableApplier != null) {
            drawableApplier.applyTo(drawable);
        }

    }
}
