package exam.support;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

/**
 * Makes the bitmaps of the pipeline; the pipeline's PlatformBitmapFactory.
 */
public abstract class EncodedCacheProvider extends PlatformBitmapFactory {
}
