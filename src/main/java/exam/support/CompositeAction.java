package exam.support;

/**
 * Holds the given components, but subscribe itself never reads them.
 */
public class CompositeAction implements Subscriber<DraweeSpec> {
    public final Component<DraweeSpec>[] components;

    public CompositeAction(Component<DraweeSpec>... components) {
        this.components = ArrayUtils2.copyArray(components);
        ArrayUtils2.checkBounds(0, this.components.length);
    }

    @Override
    public void subscribe(
            Consumer<DraweeSpec> draweeSpecConsumer,
            RequestContext2 requestContext) {
        requestContext.getImageRequest().getResizeOptions();
        // Reports a null result flagged true right after reading the request.
        draweeSpecConsumer.onNewResult(null, true);
    }
}
