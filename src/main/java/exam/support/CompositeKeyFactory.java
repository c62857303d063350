package exam.support;

public class CompositeKeyFactory {
    /**
     * Passes every argument unchanged, in the same order, to the CompositeKey constructor.
     */
    public CompositeKey create(String id, Key key, int width, int height, ResourceDecoder firstDecoder, ResourceDecoder secondDecoder, ResourceTransform transform, ResultConsumer consumer, ResultConverter converter, SourceWriter writer) {
        return new CompositeKey(id, key, width, height, firstDecoder, secondDecoder, transform, consumer, converter, writer);
    }
}
