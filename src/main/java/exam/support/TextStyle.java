/*
 * Holds text display settings for subclasses: size, minimum and default size, color, enabled flag
 * and typeface.
 */
package exam.support;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class TextStyle {

    public float defaultTextSize = 5f;
    /**
     * Assigned directly, without the clamping and conversion that setTextSize applies.
     */
    public float textSize = 10f;
    public float minTextSize = 5f;
    public int textColor = Color.BLACK;
    public boolean enabled = true;

    public Typeface typeface = null;

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Sets the text size, kept between 6 and 24 before it is converted.
     */
    public void setTextSize(float size) {
        if (size > 24f) {
            size = 24f;
        }
        if (size < 6f) {
            size = 6f;
        }
        // After clamping, an input of 30 becomes 24 and an input of 2 becomes 6. Only that clamped
        // value is converted and stored.
        textSize = ChartUtils.convertDpToPixel(size);
    }

    public float getDefaultTextSize() {
        return defaultTextSize;
    }
}
