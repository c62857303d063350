package exam.support;

/**
 * Holds the given components, but produceResults itself never reads them.
 */
public class CompositeAction implements Producer<DraweeSpec> {
    public final Component<DraweeSpec>[] components;

    public CompositeAction(Component<DraweeSpec>... components) {
        this.components = ArrayUtils2.copyArray(components);
        ArrayUtils2.checkBounds(0, this.components.length);
    }

    @Override
    public void produceResults(
            Consumer<DraweeSpec> draweeSpecConsumer,
            ProducerContext requestContext) {
        requestContext.getImageRequest().getResizeOptions();
        // Reports a null result flagged true right after reading the request.
        draweeSpecConsumer.onNewResult(null, true);
    }
}
