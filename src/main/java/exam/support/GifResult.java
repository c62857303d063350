package exam.support;

/**
 * The result of decoding an image that may be a GIF: a bitmap resource, or a GIF resource for
 * animated GIFs; one of the two is null.
 */
public class GifResult {
    public final Resource<android.graphics.Bitmap> bitmapResource;
    public final Resource<GifHeader> gifResource;

    /**
     * Exactly one of the two is expected non-null.
     */
    public GifResult(Resource<android.graphics.Bitmap> bitmapResource, Resource<GifHeader> gifResource) {
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }
}
