package exam.support;

import android.graphics.Bitmap;

/**
 * Decodes animation frames into bitmaps it takes from a provider.
 */
public interface FrameDecoder {
    /**
     * Hands out bitmaps for frames and takes them back when a frame is dropped.
     */
    interface BitmapProvider {
        /**
         * Asked once per frame with the size and config that frame needs.
         */
        Bitmap acquire(int width, int height, Bitmap.Config config);

        void release(Bitmap bitmap);
    }
}
