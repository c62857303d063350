/*
 * Decodes an image stream with BitmapFactory into a bitmap resource; the static resource helper,
 * shared with FileDescriptorDecoder, wraps bitmaps for the pool.
 */
package exam.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DecodeFormat;

import java.io.InputStream;

/**
 * Decodes a stream into a bitmap in the configuration the decode format prefers; a recycled result
 * goes back to the pool.
 */
public class FileResourceDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final ObjectPool pool;
    public final DecodeFormat format;

    public FileResourceDecoder(ObjectPool pool, DecodeFormat format) {
        this.pool = pool;
        this.format = format;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only PREFER_RGB_565 picks RGB_565; any other format decodes as ARGB_8888. Width and
        // height are not used.
        options.inPreferredConfig = format == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return resource(BitmapFactory.decodeStream(source, null, options), pool);
    }

    @Override
    public String getId() {
        return "FileResourceDecoder." + format;
    }

    @SuppressWarnings("unchecked")
    public static Resource<Bitmap> resource(Bitmap bitmap, final ObjectPool pool) {
        // decodeStream returns null for data it cannot decode, and the caller then gets a null
        // resource.
        if (bitmap == null) {
            return null;
        }
        return new DataResource<Bitmap>(bitmap) {
            @Override
            public void recycle() {
                // Bitmap.recycle frees the pixels only when the pool declines the bitmap.
                if (!pool.release(data)) {
                    data.recycle();
                }
            }
        };
    }
}
