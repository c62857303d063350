package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

/**
 * The shared transcoder that holds no coders, returned when none is registered.
 */
public final class Transcoders {
    /**
     * Every coder getter returns null. This one instance serves all types.
     */
    private static final ResourceTranscoder<?, ?> EMPTY = new ResourceTranscoder<Object, Object>() {
        @Override
        public ResourceDecoder<File, Object> getFileDecoder() {
            return null;
        }

        @Override
        public ResourceDecoder<Object, Object> getFileDescriptorDecoder() {
            return null;
        }

        @Override
        public Encoder<Object> getFileDescriptorPool() {
            return null;
        }

        @Override
        public ResourceEncoder<Object> getEncoder() {
            return null;
        }
    };

    private Transcoders() {
    }

    @SuppressWarnings("unchecked")
    public static <T, Z> ResourceTranscoder<T, Z> empty() {
        // The cast holds for any T and Z, since this instance hands out only nulls, never a value
        // of either type.
        return (ResourceTranscoder<T, Z>) EMPTY;
    }
}
