package exam.support;

import android.graphics.Bitmap;

/**
 * A cache of reusable bitmaps: offer returns false when the bitmap can't be kept; obtain returns a bitmap of the given size and config.
 */
public interface BitmapCache {
    /**
     * When offer returns false, the caller still owns the bitmap.
     */
    boolean offer(Bitmap bitmap);

    Bitmap obtain(int width, int height, Bitmap.Config config);
}
