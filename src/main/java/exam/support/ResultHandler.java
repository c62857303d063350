package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

/** Runs the request's postprocessor over the decoded images of its input. */
public interface ResultHandler extends Producer<CloseableReference<CloseableImage>> {
}
