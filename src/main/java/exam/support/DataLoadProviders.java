/*
 * Supplies one shared DataLoadProvider whose four getters all return null. empty() casts it to
 * whatever type pair the caller asks for.
 */
package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

/**
 * The shared provider that holds no coders, returned when none is registered.
 */
public final class DataLoadProviders {
    private static final DataLoadProvider<?, ?> EMPTY = new DataLoadProvider<Object, Object>() {
        @Override
        public ResourceDecoder<File, Object> getCacheDecoder() {
            return null;
        }

        @Override
        public ResourceDecoder<Object, Object> getSourceDecoder() {
            return null;
        }

        @Override
        public Encoder<Object> getSourceEncoder() {
            return null;
        }

        @Override
        public ResourceEncoder<Object> getEncoder() {
            return null;
        }
    };

    /**
     * Private constructor: the class only holds empty().
     */
    private DataLoadProviders() {
    }

    /**
     * The cast cannot hand out a wrongly typed object because every getter returns null. Callers
     * must therefore handle null coders.
     */
    @SuppressWarnings("unchecked")
    public static <T, Z> DataLoadProvider<T, Z> empty() {
        return (DataLoadProvider<T, Z>) EMPTY;
    }
}
