package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

/** Shares one run of its input among the requests for the same cache key. */
public interface ImageSpec extends Producer<CloseableReference<CloseableImage>> {
}
