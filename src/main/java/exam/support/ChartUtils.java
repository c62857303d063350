package exam.support;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Unit conversions and text measuring shared by the chart components and renderers.
 */
public final class ChartUtils {

    /** Converts density-independent pixels to pixels with the display's density. */
    public static float convertDpToPixel(float dp) {
        // This uses the system resources, so no context is needed. For example, 10 dp on a display
        // with density 2 is 20 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Width of the text when drawn with the paint. */
    public static int calcTextWidth(Paint paint, String text) {
        // The cast truncates toward zero, so a width of 12.7 px is returned as 12.
        return (int) paint.measureText(text);
    }

    /** Height of the text's bounds when drawn with the paint. */
    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        // These are the bounds of the drawn glyphs, so the height depends on the characters in the
        // text and not only on the font.
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
}
