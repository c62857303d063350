/*
 * Hands out one shared Encoder that reports failure and never touches the file.
 */
package exam.support;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * The source encoder for data that is not written to the disk cache: it writes nothing.
 */
public final class NullEncoder {
    /**
     * A single instance serves every data type.
     */
    private static final Encoder<Object> NONE = new Encoder<Object>() {
        @Override
        public boolean encode(Object data, File file, Options options) {
            return false;
        }
    };

    private NullEncoder() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Encoder<T> get() {
        // The unchecked cast holds for any T because encode never reads its data argument.
        return (Encoder<T>) NONE;
    }
}
