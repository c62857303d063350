package exam.support;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

/**
 * A pool of bitmaps used as buffers: each one is 1 pixel wide in RGB_565, with a height
 * that holds the requested number of bytes.
 */
@TargetApi(21)
public class BitmapPool extends AbstractPool<Bitmap> {

    public BitmapPool(ArrayPool creator, CacheConfig config, SizeStrategy sizer) {
        super(creator, config, sizer);
        initialize();
    }

    @Override
    public Bitmap createBitmap(int size) {
        // RGB_565 takes 2 bytes per pixel, so the height rounds up: 5 bytes gives 3 pixels, which
        // is 6 bytes.
        return Bitmap.createBitmap(1, (int) Math.ceil(size/2.0), Bitmap.Config.RGB_565);
    }

    @Override
    public void free(Bitmap bitmap) {
        ArrayUtils2.checkNotNull(bitmap);
        bitmap.recycle();
    }

    @Override
    public int getSizeOf(Bitmap bitmap) {
        ArrayUtils2.checkNotNull(bitmap);
        // Reports the bytes actually allocated, which can exceed the requested size.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public boolean canReuse(Bitmap bitmap) {
        ArrayUtils2.checkNotNull(bitmap);
        // Recycled or immutable bitmaps cannot be handed out again.
        return !bitmap.isRecycled() && bitmap.isMutable();
    }

    @Override
    public int toBucketSize(int size) {
        return size;
    }

    @Override
    public int toAllocatedSize(int size) {
        return size;
    }

}
