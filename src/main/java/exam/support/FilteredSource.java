package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

/** Hands its input over to a background thread through the request queue. */
public interface FilteredSource extends Producer<CloseableReference<CloseableImage>> {
}
