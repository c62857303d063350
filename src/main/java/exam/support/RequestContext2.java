package exam.support;

/**
 * State shared with the stages serving one image request.
 */
public interface RequestContext2 {
    void addConsumer(ContextCallbacks callbacks);

    Object getCallerContext();

    String getId();

    ImageRequest.RequestLevel getLowestLevel();

    PipelineLogger getListener();

    RequestPriority getPriority();

    ImageRequest getImageRequest();

    boolean isPrefetch();

    boolean isResultExpected();
}
