package exam.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * The still image of a GIF with a single frame, decoded from the GIF's bytes on first use; once
 * recycled, the bytes go back to the array pool.
 */
public class GifDrawableBuilder implements Resource<Bitmap> {
    public final byte[] data;
    public final ArrayPool arrayPool;
    public Bitmap bitmap;

    public GifDrawableBuilder(byte[] data, ArrayPool arrayPool) {
        this.data = data;
        this.arrayPool = arrayPool;
    }

    @Override
    public synchronized Bitmap get() {
        // Decoded lazily under the lock, so one decode serves every caller.
        if (bitmap == null) {
            // decodeByteArray returns null for bytes it cannot decode; get then returns null and
            // the next call tries again.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return bitmap;
    }

    @Override
    public int getSize() {
        // Forces the decode when none has happened yet.
        return get().getByteCount();
    }

    @Override
    public synchronized void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // The bytes go back to the pool even when they were never decoded.
        arrayPool.put(data);
    }
}
