package exam.support;

/**
 * The shared transcoder that holds no coders, returned when none is registered.
 */
public final class Transcoders {
    private static final ResourceTranscoder<?, ?> EMPTY = new ResourceTranscoder<Object, Object>() {
    };

    private Transcoders() {
    }

    @SuppressWarnings("unchecked")
    public static <T, Z> ResourceTranscoder<T, Z> empty() {
        return (ResourceTranscoder<T, Z>) EMPTY;
    }
}
