package exam.support;

/**
 * A resource holding a {@link GifResult}; its size and recycling are those of the resource inside.
 */
public class GifResultResource implements Resource<GifResult> {
    public final GifResult data;

    public GifResultResource(GifResult data) {
        // Rejects a missing result at once rather than at the first size or recycle call.
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
    }

    @Override
    public GifResult get() {
        return data;
    }

    @Override
    public int getSize() {
        // The bitmap wins when present; otherwise the size is the GIF resource's.
        return data.bitmapResource != null ? data.bitmapResource.getSize() : data.gifResource.getSize();
    }

    @Override
    public void recycle() {
        // Each resource is checked separately, so whichever is non-null gets recycled.
        if (data.bitmapResource != null) {
            data.bitmapResource.recycle();
        }
        if (data.gifResource != null) {
            data.gifResource.recycle();
        }
    }
}
