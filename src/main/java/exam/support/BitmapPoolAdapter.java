/*
 * Adapts a BitmapCache to the frame decoder's bitmap provider: acquire asks the pool for a bitmap
 * of the given size and config, and release offers the bitmap back to that pool.
 */
package exam.support;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements FrameDecoder.BitmapProvider {
    public final BitmapCache pool;

    public BitmapPoolAdapter(BitmapCache pool) {
        this.pool = pool;
    }

    @Override
    public void release(Bitmap bitmap) {
        // Once offered and accepted, the bitmap belongs to the pool and the caller must not use it
        // again.
        boolean offered = pool.offer(bitmap);
        // 放不进去的时候，需要手动清理。
        if (!offered) {
            bitmap.recycle();
        }
    }

    @Override
    public Bitmap acquire(int width, int height, Bitmap.Config config) {
        return pool.obtain(width, height, config);
    }
}
