package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

/** Serves decoded images from the bitmap memory cache and caches what its input decodes. */
public interface ImageSourceSpec extends Producer<CloseableReference<CloseableImage>> {
}
