/*
 * Adjusts a pair of measure specs so a view keeps a width-to-height ratio, deriving whichever side
 * its layout params leave as zero or wrap content.
 */
package exam.support;

import android.view.View;
import android.view.ViewGroup;

public class ViewSizeHelper {

    /**
     * Despite the field names, width and height hold MeasureSpec values, read and written as
     * specs.
     */
    public static class MeasuredSize {
        public int width;
        public int height;
    }

    /**
     * Height is derived when flexible, otherwise width; with both fixed nothing changes. Example:
     * width spec size 300, horizontal 20, ratio 2, vertical 10 gives 280/2+10 = 150, resolved
     * against the old height spec and made EXACTLY.
     */
    public static void measureChild(MeasuredSize measuredSize, float aspectRatio, ViewGroup.LayoutParams lp, int horizontal, int vertical) {
        // A non-positive ratio or null params leave both specs unchanged, which also avoids
        // dividing by zero.
        if (aspectRatio <= 0 || lp == null) {
            return;
        }
        if (isSpecialSize(lp.height)) {
            int widthSpecSize = View.MeasureSpec.getSize(measuredSize.width);
            int height = (int) (((widthSpecSize - horizontal) / aspectRatio) + vertical);
            measuredSize.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize(height, measuredSize.height), View.MeasureSpec.EXACTLY);
        } else if (isSpecialSize(lp.width)) {
            int heightSpecSize = View.MeasureSpec.getSize(measuredSize.height);
            int width = (int) (((heightSpecSize - vertical) * aspectRatio) + horizontal);
            measuredSize.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize(width, measuredSize.width), View.MeasureSpec.EXACTLY);
        }
    }

    public static boolean isSpecialSize(int size) {
        return size == 0 || size == ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
