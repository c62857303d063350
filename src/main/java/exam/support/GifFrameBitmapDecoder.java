/*
 * Turns a GIF decoder into a bitmap resource by taking the decoder's next frame and wrapping it
 * with the bitmap pool. The requested width and height are not used.
 */
package exam.support;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;

public class GifFrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
	
	public final BitmapPool bitmapPool;

	public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
		this.bitmapPool = bitmapPool;
	}
	
	@Override
	public Resource<Bitmap> decode(GifDecoder source, int width, int height) {
		Bitmap bitmap = source.getNextFrame();
		return BitmapResource.obtain(bitmap, bitmapPool);
	}

	@Override
	public String getId() {
		// Fixed identifier string returned for this decoder regardless of its pool.
		return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
	}
}
