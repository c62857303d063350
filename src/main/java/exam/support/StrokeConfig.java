/*
 * Mutable holder for stroke drawing settings: dash effect, width, paint style, length, count,
 * side, offset, label and color. Fields are public and have no setters, so callers assign them
 * directly and the getters only read them back. Fields that are never assigned keep Java defaults,
 * null or zero.
 */
package exam.support;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class StrokeConfig {

    public DashPathEffect dashEffect;
    public float strokeWidth;
    public Paint.Style style;
    public float length;
    public int count;
    public Side position;
    public float offset;
    public String label;
    public int color;

    public enum Side {
        POS_LEFT,
        POS_RIGHT
    }

    public float getLength() {
        return length;
    }

    public DashPathEffect getDashEffect() {
        return dashEffect;
    }

    public int getCount() {
        return count;
    }

    public float getOffset() {
        return offset;
    }

    public Side getPosition() {
        return position;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
