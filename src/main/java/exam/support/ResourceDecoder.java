package exam.support;

import java.io.IOException;

/**
 * Decodes a source into a resource of the given size; the id names the decoder in cache keys.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * width and height are the size wanted for the result.
     */
    Resource<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
