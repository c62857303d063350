/*
 * Wraps a BitmapDrawable as a Glide drawable resource. Its size is the bitmap's byte count.
 * Recycling puts the bitmap back into the supplied BitmapPool.
 */
package exam.asdfgh.lkjhg;

import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

public class PooledItemWrapper extends DrawableResource<BitmapDrawable> {
    public final BitmapPool pool;
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }
    @Override
    public int getSize() {
        return Util.getBitmapByteSize(drawable.getBitmap());
    }
    @Override public void recycle() {
        pool.put(drawable.getBitmap());
    }
    public PooledItemWrapper(BitmapDrawable m, BitmapPool p) {
        super(m);
        pool = p;
    }
}
