/*
 * Per-request context handed unchanged along a chain of producers, so every stage reads the same
 * request, identity and priority and can register callbacks through addConsumer.
 */
package exam.support;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * State shared with the stages serving one image request.
 */
public interface ProducerContext {
    void addConsumer(Callback callbacks);

    Object getCallerContext();

    String getId();

    ImageRequest.RequestLevel getLowestLevel();

    ProducerListener getListener();

    Priority getPriority();

    ImageRequest getImageRequest();

    boolean isPrefetch();

    boolean isResultExpected();
}
