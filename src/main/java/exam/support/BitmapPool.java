/*
 * Supplies BasePool with bitmap buffers: alloc creates them, free recycles them, and isReusable
 * admits only unrecycled mutable ones. Sizes are plain byte counts with no rounding to buckets.
 */
package exam.support;

import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.memory.PoolStatsTracker;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * A pool of bitmaps used as buffers: each one is 1 pixel wide in RGB_565, with a height
 * that holds the requested number of bytes.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BitmapPool extends BasePool<Bitmap> {

    public BitmapPool(MemoryTrimmableRegistry memoryTrimmableRegistry, PoolParams poolParams, PoolStatsTracker poolStatsTracker) {
        super(memoryTrimmableRegistry, poolParams, poolStatsTracker);
        initialize();
    }

    @Override
    public Bitmap alloc(int size) {
        // Each RGB_565 pixel takes 2 bytes, so the height rounds up: a 7-byte request gives
        // ceil(3.5) = 4 rows, or 8 bytes.
        return Bitmap.createBitmap(1, (int) Math.ceil(size/2.0), Bitmap.Config.RGB_565);
    }

    @Override
    public void free(Bitmap bitmap) {
        ArrayUtils2.checkNotNull(bitmap);
        bitmap.recycle();
    }

    @Override
    public int getBucketedSizeForValue(Bitmap bitmap) {
        ArrayUtils2.checkNotNull(bitmap);
        // Reports the bytes actually allocated, which can exceed the requested size when the
        // request is odd.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public boolean isReusable(Bitmap bitmap) {
        ArrayUtils2.checkNotNull(bitmap);
        return !bitmap.isRecycled() && bitmap.isMutable();
    }

    @Override
    public int getBucketedSize(int size) {
        // Every size is its own bucket, so requests are not rounded.
        return size;
    }

    @Override
    public int getSizeInBytes(int size) {
        return size;
    }

}
