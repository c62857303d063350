package exam.support;

/**
 * Holds the given components, but produceResults itself never reads them.
 */
public class CompositeAction implements Producer<PooledEncodedImage> {
    public final Component<PooledEncodedImage>[] components;

    public CompositeAction(Component<PooledEncodedImage>... components) {
        this.components = ArrayUtils2.copyArray(components);
        ArrayUtils2.checkBounds(0, this.components.length);
    }

    @Override
    public void produceResults(
            Consumer<PooledEncodedImage> draweeSpecConsumer,
            ProducerContext requestContext) {
        requestContext.getImageRequest().getResizeOptions();
        // Reports a null result flagged true right after reading the request.
        draweeSpecConsumer.onNewResult(null, true);
    }
}
